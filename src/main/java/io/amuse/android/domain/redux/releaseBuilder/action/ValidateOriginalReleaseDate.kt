/*
 * Holds the release-status flag, the optional original release date, the ISRC list and the track
 * versions. On execution it passes them, together with the context, store and dispatch function,
 * to validateOriginalReleaseDate.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateOriginalReleaseDate
import kotlinx.datetime.LocalDate
import org.reduxkotlin.TypedStore

/**
 * originalReleaseDate is nullable and isrcList may hold null entries. Both are forwarded as given,
 * which leaves any null handling to the validator.
 */
data class ValidateOriginalReleaseDate(
    private val hasBeenReleased: Boolean,
    private val originalReleaseDate: LocalDate?,
    private val isrcList: List<String?>,
    private val trackVersionList: List<TrackVersion>
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateOriginalReleaseDate(
            context = context,
            store = store,
            hasBeenReleased = hasBeenReleased,
            originalReleaseDate = originalReleaseDate,
            dispatch = dispatch,
            trackVersionList = trackVersionList,
            isrcList = isrcList
        )
    }
}

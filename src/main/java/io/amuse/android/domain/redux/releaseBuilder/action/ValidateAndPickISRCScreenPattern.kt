package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateAndPickISRCScreenThunk
import kotlinx.datetime.LocalDate
import org.reduxkotlin.TypedStore

/**
 * Checks the ISRC entered for [track] against its pattern and the other tracks, and sets it on the
 * track when it passes.
 */
data class ValidateAndPickISRCScreenPattern(
    val trackList: List<Track>,
    val track: Track,
    val isrc: String?,
    val hasBeenReleased: Boolean,
    val originalReleaseDate: LocalDate?,
) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateAndPickISRCScreenThunk(context, store, dispatch, trackList, isrc, hasBeenReleased, originalReleaseDate, track)
    }
}

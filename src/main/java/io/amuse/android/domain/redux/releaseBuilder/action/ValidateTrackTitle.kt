/*
 * Holds the inputs for checking one track's title in a thunk action. When executed, it passes them
 * unchanged and in a fixed order to validateTrackTitleThunk, along with the context, store and
 * dispatch it receives.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTrackTitleThunk
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * As a data class, two instances are equal only when all five fields match, including the whole
 * trackList. trackVersion and explicitType may be null and reach the thunk as null.
 */
data class ValidateTrackTitle(
    private val trackTitle: String,
    private val trackVersion: TrackVersion?,
    private val explicitType: TrackExplicitType?,
    private val trackList: List<Track>,
    private val trackId: Long,
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTrackTitleThunk(
            context,
            store,
            dispatch,
            trackTitle,
            trackVersion,
            explicitType,
            trackList,
            trackId,
        )
    }
}

/*
 * Wraps a track and the track list it belongs to in a thunk action whose suspend execute passes
 * both, with the context and store, to validateAndConfirmTrackThunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateAndConfirmTrackThunk
import org.reduxkotlin.TypedStore

data class ConfirmTrack(
    val trackList: List<Track>,
    val track: Track,
) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, navigate: (Any) -> Unit) {
        // The navigate callback is handed over as the thunk's dispatch argument, so whatever the
        // thunk dispatches goes through that callback.
        validateAndConfirmTrackThunk(
            context = context,
            store = store,
            dispatch = navigate,
            trackList = trackList,
            track = track,
        )
    }
}

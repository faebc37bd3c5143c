/*
 * Pairs one track with a track list and, when executed, passes both with the context, store and
 * dispatch to the track validation thunk; the action itself performs no checks.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTrackThunk

import org.reduxkotlin.TypedStore

data class ValidateTrack(
    val trackList: List<Track>,
    val track: Track
): ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTrackThunk(context, store, dispatch, trackList, track)
    }
}

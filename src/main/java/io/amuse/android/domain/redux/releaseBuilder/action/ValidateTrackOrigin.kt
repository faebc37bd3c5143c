/*
 * Names a track by id along with its origin, and on execution passes both, with the context, store
 * and dispatch, to the track-origin validation thunk; the action itself validates nothing.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTrackOriginThunk

import org.reduxkotlin.TypedStore

data class ValidateTrackOrigin(
    val trackOrigin: TrackOrigin,
    val trackId: Long
): ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTrackOriginThunk(context, store, dispatch, trackOrigin, trackId)
    }
}

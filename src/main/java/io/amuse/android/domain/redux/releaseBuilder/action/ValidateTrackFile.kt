/*
 * Identifies a track by id along with a track status, and on execution forwards both, with the
 * context, store and dispatch, to the track-file validation thunk that does the work.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTrackFileThunk

import org.reduxkotlin.TypedStore

data class ValidateTrackFile(
    val trackStatus: TrackStatus,
    val trackId: Long
): ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTrackFileThunk(context, store, dispatch, trackStatus, trackId)
    }
}

/*
 * Sets a track's status to LOCKED and leaves every other field as it was, including the upload
 * progress and file names.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus

internal object LockedTrackReducer : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        return rbTrackState.copy(
            trackStatus = TrackStatus.LOCKED
        )
    }
}

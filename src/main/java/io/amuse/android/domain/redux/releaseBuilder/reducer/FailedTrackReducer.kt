/*
 * Marks a track's upload as failed: it sets status FAILURE and clears both file names, the upload
 * progress and the transfer id, so the track keeps no data from that attempt.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus

internal object FailedTrackReducer : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        return rbTrackState.copy(
            uploadedTrackFileName = null,
            originalTrackFileName = null,
            trackUploadingStatus = null,
            trackStatus = TrackStatus.FAILURE,
            transferId = null
        )
    }
}

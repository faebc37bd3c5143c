/*
 * Resets a track's upload data: both file names, the upload status and the transfer id become
 * null, and trackStatus goes back to EMPTY.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus

internal object ClearTrackStatusReducer : (Track) -> Track {
    /**
     * The reducer holds no action, so one object serves every call, and all other Track fields
     * keep their values.
     */
    override fun invoke(rbTrackState: Track): Track =
        rbTrackState.copy(
            originalTrackFileName = null,
            uploadedTrackFileName = null,
            trackStatus = TrackStatus.EMPTY,
            trackUploadingStatus = null,
            transferId = null
        )
}

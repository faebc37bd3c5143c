/*
 * Records an in-flight upload: it sets status LOADING and stores the progress and transfer id from
 * a TrackAction.TrackUploadingProgressStatus.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class TrackUploadingProgressStatusReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // Each call overwrites the previous progress and transfer id and leaves the file names
        // untouched. Completion or failure later resets the progress and transfer id to null.
        return rbTrackState.copy(
            trackStatus = TrackStatus.LOADING,
            trackUploadingStatus = (action as TrackAction.TrackUploadingProgressStatus).progress,
            transferId = (action as TrackAction.TrackUploadingProgressStatus).transferId
        )
    }
}

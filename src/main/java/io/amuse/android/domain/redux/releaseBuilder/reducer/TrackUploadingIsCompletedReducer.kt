/*
 * Records a finished upload on a track: it sets status COMPLETED, stores the duration and both
 * file names from the action, and clears the progress and transfer id.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class TrackUploadingIsCompletedReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // This undoes what TrackUploadingProgressStatusReducer sets, so after completion no
        // progress or transfer id remains. FailedTrackReducer clears the same fields but also
        // drops the file names.
        return rbTrackState.copy(
            trackStatus = TrackStatus.COMPLETED,
            trackUploadingStatus = null,
            transferId = null,
            trackDuration = (action as TrackAction.TrackUploadingIsCompleted).duration,
            uploadedTrackFileName = (action as TrackAction.TrackUploadingIsCompleted).fileName,
            originalTrackFileName = (action as TrackAction.TrackUploadingIsCompleted).originalFileName)
    }
}

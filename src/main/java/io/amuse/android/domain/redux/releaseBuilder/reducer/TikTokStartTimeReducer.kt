/*
 * Copies the tikTokStartTime from a TrackAction.TikTokStartTime into the track's
 * tikTokStartTimeMillis and returns an updated copy.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class TikTokStartTimeReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // No conversion or bounds check is applied to the value.
        return rbTrackState.copy(
            tikTokStartTimeMillis = (action as TrackAction.TikTokStartTime).tikTokStartTime
        )
    }
}

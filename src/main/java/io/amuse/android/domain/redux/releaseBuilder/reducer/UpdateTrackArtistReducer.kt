/*
 * Replaces the role list of a matching contributor on a track and returns an updated copy with the
 * new contributor list.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class UpdateTrackArtistReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        val contributors = rbTrackState.contributorList.map {
            // Matching uses ==, so every element equal to the action's artist gets newRoleList and
            // all others pass through unchanged. The list keeps its order and size, and if nothing
            // matches, its contents stay the same.
            if ((action as TrackAction.UpdateTrackArtist).artist == it) {
                it.copy(roleList = (action as TrackAction.UpdateTrackArtist).newRoleList)
            } else {
                it
            }
        }
        return rbTrackState.copy(
            contributorList = contributors
        )
    }
}

/*
 * Removes one contributor, matched by equality, from a track's contributor list and returns an
 * updated copy of the track.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class RemoveArtistFromListReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        val list = rbTrackState.contributorList.toMutableList().also {
            // MutableList.remove drops only the first equal element. Later duplicates stay, and if
            // nothing matches, the list keeps the same contents.
            it.remove((action as TrackAction.RemoveArtistFromList).contributor)
        }
        return rbTrackState.copy(contributorList = list)
    }
}

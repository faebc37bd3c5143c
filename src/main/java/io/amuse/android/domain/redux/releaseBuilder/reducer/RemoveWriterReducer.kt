/*
 * Removes writers by id from a track's contributor list and returns an updated copy with the
 * filtered list.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class RemoveWriterReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        val cont = rbTrackState.contributorList.mapNotNull {
            // Matching uses only the id, so every contributor with writerId is dropped, whatever
            // its roles. If nothing matches, the list keeps the same contents.
            if (it.id != (action as TrackAction.RemoveWriter).writerId) {
                it
            } else {
                null
            }
        }
        return rbTrackState.copy(contributorList = cont)
    }
}

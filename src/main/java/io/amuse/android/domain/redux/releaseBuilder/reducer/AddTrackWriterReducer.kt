/*
 * Appends the writer from a TrackAction.AddTrackWriter to the end of the track's contributor list
 * and returns an updated copy.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class AddTrackWriterReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // Writers share the contributor list with artists, and nothing checks for duplicates.
        return rbTrackState.copy(
            contributorList = rbTrackState.contributorList + (action as TrackAction.AddTrackWriter).writer
        )
    }
}

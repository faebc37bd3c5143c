/*
 * Appends the artist from a TrackAction.AddTrackArtistToList to the end of a track's contributor
 * list and returns an updated copy of the track.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class AddTrackArtistToListReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // Nothing checks for duplicates, so adding an equal artist twice stores two entries.
        return rbTrackState.copy(
            contributorList = rbTrackState.contributorList + (action as TrackAction.AddTrackArtistToList).artistData
        )
    }
}

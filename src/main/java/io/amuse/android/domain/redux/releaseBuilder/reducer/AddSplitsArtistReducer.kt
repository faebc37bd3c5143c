/*
 * Appends the split artist carried by a SplitsAction.AddSplitsArtist action to the end of the
 * track's split list and returns the updated copy of the Track.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction

internal class AddSplitsArtistReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(rbTrackState: Track): Track {

        // The new entry is not checked against existing splits, so the same artist can appear
        // twice.
        return rbTrackState.copy(
            trackSplits = rbTrackState.trackSplits + (action as SplitsAction.AddSplitsArtist).splitArtist
        )
    }
}

/*
 * Replaces the track's title with the one carried by a TrackAction.SetTrackTitle action.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetTrackTitleReducer(private val action: RBAction) : (Track) -> Track {

    /**
     * The action must be SetTrackTitle, or the cast throws when invoked.
     */
    override fun invoke(rbTrackState: Track): Track = rbTrackState.copy(
        trackTitle = (action as TrackAction.SetTrackTitle).trackTitle
    )
}

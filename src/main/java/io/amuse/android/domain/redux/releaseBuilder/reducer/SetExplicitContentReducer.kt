/*
 * Replaces a track's explicitType with the value carried by a TrackAction.SetExplicitContent,
 * exactly as given, and returns an updated copy of the track.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetExplicitContentReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        return rbTrackState.copy(
            explicitType = (action as TrackAction.SetExplicitContent).explicitType
        )
    }
}

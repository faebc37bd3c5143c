/*
 * Replaces a track's trackVersion with the value from a TrackAction.SetTrackVersion, exactly as
 * given, and returns an updated copy of the track.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetTrackVersionReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        return rbTrackState.copy(
            trackVersion = (action as TrackAction.SetTrackVersion).trackVersion
        )
    }
}

/*
 * Stores the isrcCode from a TrackAction.SetTrackIsrc as the track's ISRC and returns an updated
 * copy. The code is neither checked nor reformatted here.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetTrackIsrcReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        return rbTrackState.copy(isrc = (action as TrackAction.SetTrackIsrc).isrcCode)
    }
}

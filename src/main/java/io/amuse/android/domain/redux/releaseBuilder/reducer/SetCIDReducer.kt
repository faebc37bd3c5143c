/*
 * Turns the on/off flag of a TrackAction.SetCID into the track's YouTube content-ID type and
 * returns an updated copy of the track.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetCIDReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // The flag maps to only two values: true gives MONETIZE and false gives NONE. No other
        // TrackYoutubeCIDType can be set through this reducer.
        return rbTrackState.copy(
            youtubeCIDType = if ((action as TrackAction.SetCID).isOn) TrackYoutubeCIDType.MONETIZE else TrackYoutubeCIDType.NONE
        )
    }
}

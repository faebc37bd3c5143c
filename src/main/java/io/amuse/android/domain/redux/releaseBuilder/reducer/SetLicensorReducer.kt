/*
 * Stores the licensorName from a TrackAction.SetLicensor as the track's licensor without any
 * change or check, and returns an updated copy.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetLicensorReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        return rbTrackState.copy(licensor = (action as TrackAction.SetLicensor).licensorName)
    }
}

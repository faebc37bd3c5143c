/*
 * Sets a track's origin from a TrackAction.SetTrackOrigin and keeps the licensor only for covers.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class SetTrackOriginReducer(private val action: RBAction) : (Track) -> Track {
    override fun invoke(rbTrackState: Track): Track {
        // The cast on the first argument smart-casts action for the second. The licensor survives
        // only when the new origin is COVER, so switching from COVER to any other origin sets it
        // to null.
        return rbTrackState.copy(
            trackOrigin = (action as TrackAction.SetTrackOrigin).trackOrigin,
            licensor = if (action.trackOrigin == TrackOrigin.COVER) rbTrackState.licensor else null
            )
    }
}

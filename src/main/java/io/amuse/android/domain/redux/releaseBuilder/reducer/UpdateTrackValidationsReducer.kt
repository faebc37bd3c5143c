/*
 * Replaces the track's whole validation map with the one carried by an
 * RBAction.UpdateTrackValidations action.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction

internal class UpdateTrackValidationsReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(it: Track): Track {
        // Components missing from the new map are dropped, not kept.
        return it.copy(trackValidation = (action as RBAction.UpdateTrackValidations).listOfValidation)
    }
}

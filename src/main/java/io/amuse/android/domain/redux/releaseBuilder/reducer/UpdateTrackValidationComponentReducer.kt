/*
 * Sets the validation for one component of a track by copying the validation map and writing the
 * action's value under its component key.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction

internal class UpdateTrackValidationComponentReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(it: Track): Track {
        // The copy leaves the existing map untouched.
        val trackValidationState = it.trackValidation.toMutableMap()
        // A component already in the map is overwritten, and a new one is added alongside the
        // others.
        trackValidationState[(action as RBAction.UpdateTrackValidationComponent).component] = action.validation

        return it.copy(
            trackValidation = trackValidationState
        )
    }
}

/*
 * Stores the split validation model from a SplitsAction.UpdateTrackSplitsValidation action on the
 * track, replacing the previous model whole.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction

internal class UpdateTrackSplitsValidationReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(it: Track): Track {
        // The action must be UpdateTrackSplitsValidation, or the cast throws when invoked.
        return it.copy(
            splitValidationModel = (action as SplitsAction.UpdateTrackSplitsValidation).validationModel,
        )
    }
}

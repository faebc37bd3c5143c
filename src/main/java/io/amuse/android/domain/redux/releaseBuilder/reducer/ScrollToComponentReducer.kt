/*
 * Copies the validation component from a TrackAction.ActionScrollToComponent action into the
 * track's actionScrollToComponent field, replacing any earlier value.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

internal class ScrollToComponentReducer(private val action: RBAction) : (Track) -> Track {

    override fun invoke(it: Track): Track {
        // The action must be ActionScrollToComponent, or this cast throws when invoked.
        return it.copy(
            actionScrollToComponent = (action as TrackAction.ActionScrollToComponent).validationComponent
        )
    }
}

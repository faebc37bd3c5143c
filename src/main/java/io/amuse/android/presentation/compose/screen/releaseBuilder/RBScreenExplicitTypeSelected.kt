/*
 * Applies a chosen explicit type to one track by dispatching three actions in order: store the
 * type, validate it, then navigate back. The track list for validation is read through
 * rbStateDelegate when invoked, after the store action has been dispatched.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.State
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateExplicitType

class RBScreenExplicitTypeSelected(
    private val dispatcher: (Any) -> Unit,
    private val trackIndex: Int,
    private val rbStateDelegate: State<Any>,
) : (TrackExplicitType) -> Unit {
    override fun invoke(it: TrackExplicitType) {
        dispatcher(TrackAction.SetExplicitContent(trackIndex, it))
        dispatcher(
            ValidateExplicitType(
                releaseFormList = rbScreenState(rbStateDelegate).trackList,
                explicitType = it,
                trackIndex = trackIndex,
            ),
        )
        // Back is dispatched last, so the picker closes only after the store and validate actions
        // are sent.
        dispatcher(RBNavigationAction.Back)
    }
}

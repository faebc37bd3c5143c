package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import org.reduxkotlin.Dispatcher

/**
 * Clears the tracks component of release validation by setting it to null.
 */
internal class TracksValidationUpdate(private val dispatcher: Dispatcher) {
    operator fun invoke() {
        dispatcher(
            RBAction.UpdateReleaseValidationComponent(
                ReleaseValidation.TRACKS,
                null,
            ),
        )
    }
}

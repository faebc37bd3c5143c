/*
 * Shows one cover-art validation step from Redux state and turns the user's choice into actions.
 * It reads this step's selected status, the pre-validated art URI and the full step-status map,
 * then passes them to ArtworkValidationComponent. A selection first sends the updated status map,
 * then the per-step validation action.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.coverArt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.ArtworkValidationComponent
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun RBCoverArtValidationScreen(validationStep: CoverArtValidationStep) {
    val status = selectState<AppState, Int?> { rbState.validationStepState[validationStep] }
    val path = selectState<AppState, String?> { rbState.preValidatedArtUriString }
    val validationStepsState = selectState<AppState, Map<CoverArtValidationStep, Int?>> { rbState.validationStepState }
    val dispatch = rememberDispatcher()
    // The callback reads the State objects' current values each time it runs.
    val onValidated = remember(validationStep, dispatch, validationStepsState, path) {
        { newStatus: Int ->
            val updatedSteps = validationStepsState.value.toMutableMap()
            // Only this step's entry changes; the other steps' statuses are copied unchanged.
            updatedSteps[validationStep] = newStatus
            dispatch(RBAction.UpdateValidationStep(updatedSteps))
            // The `!!` throws if no pre-validated art URI is in state when an item is selected.
            dispatch(RBAction.ValidateCoverArtStep(newStatus, path.value!!, validationStep))
        }
    }
    ArtworkValidationComponent(
        coverArtValidationStep = validationStep,
        selectedIndex = status.value,
        onItemSelect = { onValidated(it) },
        coverArtUrl = path.value
    )
}

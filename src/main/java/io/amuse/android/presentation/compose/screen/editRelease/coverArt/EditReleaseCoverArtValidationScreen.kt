/*
 * Renders one cover-art validation question in the edit-release flow and routes the user by the
 * answer they pick. It reads this step's recorded answer and the cover-art thumbnail URL from the
 * Redux store and passes them to ArtworkValidationComponent. A correct answer opens the next
 * step's screen. After the final step it instead uploads the cover art and returns to the release
 * start. An incorrect answer opens the failure screen for the current step.
 */
package io.amuse.android.presentation.compose.screen.editRelease.coverArt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.domain.redux.util.config.S3Config
import io.amuse.android.domain.redux.util.config.getNext
import io.amuse.android.domain.redux.util.config.isCorrect
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.ArtworkValidationComponent
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun EditReleaseCoverArtValidationScreen(
    validationStep: CoverArtValidationStep,
) {
    val dispatch = rememberDispatcher()
    val context = LocalContext.current

    // Null when this step has no recorded answer, which leaves the component with no selected
    // item.
    val validationStepState =
        selectState<AppState, Int?> { editRelease.validationStepState[validationStep] }
    val coverArtUrlState =
        selectState<AppState, String?> { editRelease.coverArtUrlThumbnail }
    val validationStepStateEntire =
        selectState<AppState, Map<CoverArtValidationStep, Int?>> { editRelease.validationStepState }
    rememberDispatcher()

    // The remember keys include every value the lambda captures, so the callback is rebuilt
    // whenever any of them changes and never acts on stale state.
    val onValidated: (Int) -> Unit =
        remember(validationStepStateEntire, validationStep, dispatch, coverArtUrlState, context) {
            { result ->

                val newValidationState = validationStepStateEntire.value.toMutableMap()
                newValidationState[validationStep] = result

                val action = if (validationStep.isCorrect(result)) {
                    // getNext returns null after the last step, which selects the upload branch
                    // below.
                    when (validationStep.getNext()) {
                        CoverArtValidationStep.TEXT ->
                            NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_TEXT")

                        CoverArtValidationStep.LOGOS ->
                            NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_LOGO")

                        CoverArtValidationStep.BLURRY ->
                            NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_BLURRY")

                        // Last step passed: upload the cover art and return to the start
                        null -> {
                            // The upload is dispatched here, before the BackTo action is
                            // dispatched at the end, so it is queued ahead of the navigation. The
                            // non-null assertion requires a thumbnail URL to be in the store by
                            // the time the last step passes.
                            dispatch(
                                EditReleaseAction.UploadCoverArtToS3(
                                    path = coverArtUrlState.value!!,
                                    bucket = S3Config.coverArtBucket(context = context),
                                ),
                            )
                            NavigationAction.BackTo("EDIT_RELEASE_START")
                        }
                    }
                } else {
                    // Failure routing keys on the current step rather than the next one, so the
                    // failure screen matches the question just answered.
                    when (validationStep) {
                        CoverArtValidationStep.TEXT ->
                            NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_FAILURE_TEXT")

                        CoverArtValidationStep.LOGOS ->
                            NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_FAILURE_LOGO")

                        CoverArtValidationStep.BLURRY ->
                            NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_FAILURE_BLURRY")
                    }
                }

                dispatch(action)
            }
        }

    ArtworkValidationComponent(
        coverArtValidationStep = validationStep,
        selectedIndex = validationStepState.value,
        coverArtUrl = coverArtUrlState.value,
        onItemSelect = onValidated,
    )
}

/*
 * Shows why a cover art image failed one validation step, choosing the example images and
 * explanation texts by that step. The system back gesture and the try-again button share one
 * callback, which dispatches a navigation action back to the edit-release start destination
 * through the Redux store.
 */
package io.amuse.android.presentation.compose.screen.editRelease.coverArt

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.ArtworkValidationFailureComponent
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun EditReleaseCoverArtValidationFailureScreen(validationStep: CoverArtValidationStep) {
    val dispatch: Dispatcher = rememberDispatcher()
    // Keyed on the dispatcher, so the same lambda instance survives recompositions and is rebuilt
    // only when a different dispatcher is provided.
    val onBack: () -> Unit = remember(dispatch) {
        {
            dispatch(NavigationAction.BackTo("EDIT_RELEASE_START"))
        }
    }
    // Always enabled, so the default back behaviour is replaced while this screen is shown, and
    // back goes to the edit-release start instead.
    BackHandler(true, onBack)

    // The text-error title is also used for the logo and blurry steps; only the rule list changes
    // between branches.
    val title = stringResource(id = R.string.release_cover_text_error_title)
    // Each handled step passes two pairs, each an example drawable with the string resource shown
    // beside it.
    when (validationStep) {
        CoverArtValidationStep.TEXT -> {
            ArtworkValidationFailureComponent(
                header = title,
                coverArtRuleList = listOf(
                    R.drawable.ic_no_other_text_example to R.string.release_cover_error_text_explanation,
                    R.drawable.ic_exact_match_example to R.string.release_cover_error_text_clarification_android,
                ),
                onTryAgainClick = onBack,
            )
        }

        CoverArtValidationStep.LOGOS -> {
            ArtworkValidationFailureComponent(
                header = title,
                coverArtRuleList = listOf(
                    R.drawable.ic_no_logos_example to R.string.release_cover_error_logo_explanation,
                    R.drawable.ic_logos_background_example to R.string.release_cover_error_logo_clarification,
                ),
                onTryAgainClick = onBack,
            )
        }

        CoverArtValidationStep.BLURRY -> {
            ArtworkValidationFailureComponent(
                header = title,
                coverArtRuleList = listOf(
                    R.drawable.ic_jpeg_error_example to R.string.release_cover_error_quality_explanation_android,
                    R.drawable.ic_blurry_error_example to R.string.release_cover_error_quality_clarification,
                ),
                onTryAgainClick = onBack,
            )
        }
    }
}

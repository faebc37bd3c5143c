/*
 * Explains why cover art failed a validation step, using two example images with texts chosen per
 * step. The public screen takes its dispatcher from rememberDispatcher and hands it to the
 * component, so the component works with any Dispatcher. Both system back and try again dispatch
 * NavigateAndClean to the release-builder details route.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.coverArt

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import io.amuse.android.R
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.ArtworkValidationFailureComponent

import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun CoverArtFailureScreen(
    validationStep: CoverArtValidationStep
) {
    CoverArtFailureScreenComponent(dispatcher = rememberDispatcher(), validationStep = validationStep)
}

@Composable
fun CoverArtFailureScreenComponent(
    dispatcher: Dispatcher, validationStep: CoverArtValidationStep
) {
    // A single lambda serves both exits, so back and try again always lead to the same route.
    val navController: () -> Unit = { dispatcher(NavigationAction.NavigateAndClean(RBRoutes.RB_DETAILS.path)) }
    // With enabled set to true, every system back press is intercepted and replaced by that
    // navigation.
    BackHandler(true, navController)

    val title = stringResource(R.string.release_cover_text_error_title)
    // As an expression, the when must cover every step, and each branch yields drawable-to-string
    // pairs. Destructuring takes the first two.
    val (step1, step2) = when (validationStep) {
        CoverArtValidationStep.TEXT -> listOf(
            R.drawable.ic_no_other_text_example to R.string.release_cover_error_text_explanation,
            R.drawable.ic_exact_match_example to R.string.release_cover_error_text_clarification_android
        )

        CoverArtValidationStep.LOGOS -> listOf(
            R.drawable.ic_no_logos_example to R.string.release_cover_error_logo_explanation,
            R.drawable.ic_logos_background_example to R.string.release_cover_error_logo_clarification
        )

        CoverArtValidationStep.BLURRY -> listOf(
            R.drawable.ic_jpeg_error_example to R.string.release_cover_error_quality_explanation_android,
            R.drawable.ic_blurry_error_example to R.string.release_cover_error_quality_clarification
        )
    }
    // The two pairs are passed in branch order: first the explanation, then the clarification.
    ArtworkValidationFailureComponent(
        header = title, coverArtRuleList = listOf(step1, step2), onTryAgainClick = navController
    )
}

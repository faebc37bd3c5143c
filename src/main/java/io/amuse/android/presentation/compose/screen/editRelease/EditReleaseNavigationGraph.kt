/*
 * Registers the edit-release flow as a nested navigation graph that other code reaches by the
 * string routes below. Every full-screen destination first reports its top-bar title through the
 * callback and then draws its screen inside the Material 3 theme. The cover-art check has three
 * steps (text, logos, blurry), and each has a matching failure screen. A single composable per
 * kind serves all three steps, selected by the step value passed in. Two dialogs cover the
 * submitted confirmation, which reads a release id from its route, and the release-date picker.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.presentation.compose.screen.editRelease.coverArt.EditReleaseCoverArtValidationFailureScreen
import io.amuse.android.presentation.compose.screen.editRelease.coverArt.EditReleaseCoverArtValidationScreen
import io.amuse.android.presentation.compose.screen.editRelease.editReleaseDate.EditReleaseDatePickerScreen
import io.amuse.android.presentation.compose.screen.editRelease.submitted.ReleaseEditSubmittedScreen
import io.amuse.android.presentation.compose.animation.slideInFromBottom
import io.amuse.android.presentation.compose.animation.slideInFromLeft
import io.amuse.android.presentation.compose.animation.slideInFromRight
import io.amuse.android.presentation.compose.animation.slideOutToBottom
import io.amuse.android.presentation.compose.animation.slideOutToLeft
import io.amuse.android.presentation.compose.animation.slideOutToRight
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * The callback is invoked during composition, so it fires again on each recomposition of a
 * destination; callers should treat it as setting the current title, not as a one-off event.
 */
fun NavGraphBuilder.editReleaseGraph(onTopBarTitle: (String) -> Unit) {
    // Navigating to EDIT_RELEASE opens EDIT_RELEASE_START first; every route inside must be
    // unique, because callers navigate by these literals.
    navigation(route = "EDIT_RELEASE", startDestination = "EDIT_RELEASE_START") {

        composable("EDIT_RELEASE_START") {
            onTopBarTitle(stringResource(R.string.title_activity_release_edit))
            AmuseM3Theme {
                EditReleaseScreen()
            }
        }

        // The text step slides in from the bottom and, when popped, leaves toward the bottom, so
        // backing out mirrors how the artwork sequence was entered.
        composable(
            route = "EDIT_RELEASE_ARTWORK_TEXT",
            enterTransition = slideInFromBottom,
            exitTransition = slideOutToLeft,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToBottom,
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_top_bar_label))
            AmuseM3Theme {
                EditReleaseCoverArtValidationScreen(CoverArtValidationStep.TEXT)
            }
        }

        // The logo step enters from the right and leaves to the left going forward, the usual
        // sideways move between steps.
        composable(
            route = "EDIT_RELEASE_ARTWORK_LOGO",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToLeft,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight,
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_top_bar_label))
            AmuseM3Theme {
                EditReleaseCoverArtValidationScreen(CoverArtValidationStep.LOGOS)
            }
        }

        // Unlike the earlier steps, the blurry step slides out toward the bottom when moving
        // forward, not to the left.
        composable(
            route = "EDIT_RELEASE_ARTWORK_BLURRY",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight,
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_top_bar_label))
            AmuseM3Theme {
                EditReleaseCoverArtValidationScreen(CoverArtValidationStep.BLURRY)
            }
        }

        // Failure screens use the failed-artwork title, and the step value tells the screen which
        // check failed.
        composable(
            route = "EDIT_RELEASE_ARTWORK_FAILURE_TEXT",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight,
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_failed_top_bar_label))
            AmuseM3Theme {
                EditReleaseCoverArtValidationFailureScreen(CoverArtValidationStep.TEXT)
            }
        }

        composable(
            route = "EDIT_RELEASE_ARTWORK_FAILURE_LOGO",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight,
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_failed_top_bar_label))
            AmuseM3Theme {
                EditReleaseCoverArtValidationFailureScreen(CoverArtValidationStep.LOGOS)
            }
        }

        composable(
            route = "EDIT_RELEASE_ARTWORK_FAILURE_BLURRY",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight,
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_failed_top_bar_label))
            AmuseM3Theme {
                EditReleaseCoverArtValidationFailureScreen(CoverArtValidationStep.BLURRY)
            }
        }

        // The id comes from the path, so EDIT_RELEASE_SUBMITTED/42 yields 42L, while a missing or
        // non-numeric segment falls back to 0L. This dialog sets no title and adds no theme
        // wrapper.
        dialog(
            route = "EDIT_RELEASE_SUBMITTED/{${RBArgs.RELEASE_ID.value}}",
        ) { backStackEntry ->
            ReleaseEditSubmittedScreen(backStackEntry.arguments?.getString(RBArgs.RELEASE_ID.value)?.toLongOrNull() ?: 0L)
        }

        // The date picker sets no top-bar title, so the title of the destination underneath stays
        // visible.
        dialog(
            route = "EDIT_RELEASE_DATE",
        ) {
            AmuseM3Theme {
                EditReleaseDatePickerScreen()
            }
        }
    }
}

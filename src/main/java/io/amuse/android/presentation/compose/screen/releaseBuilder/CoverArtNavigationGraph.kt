/*
 * Builds a nested navigation graph under the route "COVER_ART_VALIDATION" with six cover-art
 * destinations: three "submitted" screens (text, logos, blurry) and a matching failure screen for
 * each. Each destination first reports its top-bar title through the caller's onTopBarTitle
 * callback. It then draws its screen inside AmuseM3Theme and a CoverArtContainer that is given a
 * label string. Entering the graph opens the text screen. The other destinations are reached only
 * by navigating to their literal route strings, so callers must spell those strings exactly as
 * written here.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import io.amuse.android.R
import io.amuse.android.presentation.compose.animation.slideInFromBottom
import io.amuse.android.presentation.compose.animation.slideInFromLeft
import io.amuse.android.presentation.compose.animation.slideInFromRight
import io.amuse.android.presentation.compose.animation.slideOutToBottom
import io.amuse.android.presentation.compose.animation.slideOutToLeft
import io.amuse.android.presentation.compose.animation.slideOutToRight
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * onTopBarTitle is called from each destination's composable body, so it runs every time that body
 * composes, not just once per navigation; the callback should tolerate repeated calls with the
 * same string.
 */
fun NavGraphBuilder.coverArtNavigation(
    onTopBarTitle: (String) -> Unit
) {
    // startDestination must match one of the routes declared inside this block, so navigating to
    // "COVER_ART_VALIDATION" shows the text screen first.
    navigation(
        route = "COVER_ART_VALIDATION",
        startDestination = "RB_DETAILS_COVER_ART_TEXT",
    ) {
        // As the start destination this screen slides in from the bottom and, when popped, slides
        // back out to the bottom; when another screen is pushed over it, it slides out to the
        // left.
        composable(
            route = "RB_DETAILS_COVER_ART_TEXT",
            enterTransition = slideInFromBottom,
            exitTransition = slideOutToLeft,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToBottom
        ) {
            // The three submitted screens share this artwork top-bar label, while the three
            // failure screens use the separate failed label.
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_top_bar_label))
            AmuseM3Theme {
                CoverArtContainer(
                    text = stringResource(R.string.amuse_app_rb_artwork_text_submitted_label),
                ) {
                    ArtworkTextScreen()
                }
            }
        }
        // The logos screen slides in from the right when pushed, and when popped it leaves to the
        // right instead of downward.
        composable(
            route = "RB_DETAILS_COVER_ART_LOGOS",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToLeft,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_top_bar_label))
            AmuseM3Theme {
                CoverArtContainer(
                    text = stringResource(R.string.amuse_app_rb_artwork_logo_submitted_label),
                ) {
                    ArtworkLogoScreen()
                }
            }
        }
        // Unlike the text and logos screens, this one slides out downward rather than left when
        // another destination is pushed on top of it.
        composable(
            route = "RB_DETAILS_COVER_ART_BLURRY",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_top_bar_label))
            AmuseM3Theme {
                CoverArtContainer(
                    text = stringResource(R.string.amuse_app_rb_artwork_blurry_submitted_label),
                ) {
                    ArtworkBlurryScreen()
                }
            }
        }
        // All three failure destinations use the same transition set as the blurry screen: in from
        // the right, out downward, and out to the right when popped.
        composable(
            route = "RB_DETAILS_COVER_ART_TEXT_ERROR",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_failed_top_bar_label))
            AmuseM3Theme {
                CoverArtContainer(
                    text = stringResource(R.string.amuse_app_rb_artwork_text_submission_failed_label),
                ) {
                    ArtworkTextErrorScreen()
                }
            }
        }
        composable(
            route = "RB_DETAILS_COVER_ART_LOGO_ERROR",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_failed_top_bar_label))
            AmuseM3Theme {
                CoverArtContainer(
                    text = stringResource(R.string.amuse_app_rb_artwork_logo_submission_failed_label),
                ) {
                    ArtworkLogoErrorScreen()
                }
            }
        }
        composable(
            route = "RB_DETAILS_COVER_ART_BLURRY_ERROR",
            enterTransition = slideInFromRight,
            exitTransition = slideOutToBottom,
            popEnterTransition = slideInFromLeft,
            popExitTransition = slideOutToRight
        ) {
            onTopBarTitle(stringResource(R.string.amuse_app_rb_artwork_failed_top_bar_label))
            AmuseM3Theme {
                CoverArtContainer(
                    text = stringResource(R.string.amuse_app_rb_artwork_blurry_submission_failed_label),
                ) {
                    ArtworkBlurryErrorScreen()
                }
            }
        }
    }
}

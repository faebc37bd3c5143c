/*
 * Enter transition for navigation that slides the incoming screen in from the right to its resting
 * place, using the given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

internal class SlideInHorizontalEndTransition(
    private val springSpec: TweenSpec<IntOffset>,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    /**
     * The scope and width are ignored: on a 1080-pixel-wide screen the content starts at x = 1000,
     * with 80 pixels showing.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition =
            slideInHorizontally(this@SlideInHorizontalEndTransition.springSpec, SlideInHorizontalEndOffset)

}

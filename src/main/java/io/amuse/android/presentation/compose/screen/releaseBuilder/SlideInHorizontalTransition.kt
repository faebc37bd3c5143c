/*
 * Enter transition for navigation that slides the incoming screen in from the left, using the
 * given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

internal class SlideInHorizontalTransition(
    private val springSpec: TweenSpec<IntOffset>,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    /**
     * It uses the same -1000-pixel start as the start-side transition, and the scope is never
     * read.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition =
            slideInHorizontally(this@SlideInHorizontalTransition.springSpec, SlideInHorizontalOffset)

}

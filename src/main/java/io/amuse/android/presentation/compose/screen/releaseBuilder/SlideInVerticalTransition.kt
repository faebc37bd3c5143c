/*
 * Enter transition for navigation that slides the incoming screen up into place from below, using
 * the given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInVertically
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

internal class SlideInVerticalTransition(
    private val springSpec: TweenSpec<IntOffset>,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    /**
     * The scope and content height are ignored, so the screen always starts 2000 pixels below its
     * resting position.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition =
            slideInVertically(this@SlideInVerticalTransition.springSpec, SlideInVerticalOffset)

}

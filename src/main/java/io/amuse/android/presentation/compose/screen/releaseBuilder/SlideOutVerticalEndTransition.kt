/*
 * Exit transition for navigation that slides the outgoing screen downward off its place, using the
 * given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

internal class SlideOutVerticalEndTransition(
    private val springSpec: TweenSpec<IntOffset>,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    /**
     * The scope and content height are ignored, so the screen always ends 2000 pixels below where
     * it started.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition =
            slideOutVertically(this@SlideOutVerticalEndTransition.springSpec, SlideOutVerticalEndOffset)

}

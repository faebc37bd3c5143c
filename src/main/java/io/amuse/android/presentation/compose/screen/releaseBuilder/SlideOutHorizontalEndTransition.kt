/*
 * Exit transition for navigation that slides the outgoing screen off towards the right, using the
 * given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

internal class SlideOutHorizontalEndTransition(
    private val springSpec: TweenSpec<IntOffset>,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    /**
     * The scope and width are ignored: the content always ends at x = 1000 pixels, so on wider
     * screens part may stay in view.
     */
    override operator fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition =
            slideOutHorizontally(this@SlideOutHorizontalEndTransition.springSpec, SlideOutHorizontalEndOffset)

}

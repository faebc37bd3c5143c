/*
 * Builds a horizontal slide-in enter transition for animated content, with timing taken from the
 * tween spec passed in as springSpec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset

internal class RBScreenEnter21(private val springSpec: TweenSpec<IntOffset>) :
    ((AnimatedContentTransitionScope<*>) -> EnterTransition) {
    /**
     * With RBScreenEnterOffset21 returning 1000, content starts 1000 pixels right of its place and
     * slides left.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): EnterTransition =
        slideInHorizontally(springSpec, RBScreenEnterOffset21)
}

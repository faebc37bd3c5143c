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

internal class RBScreenEnter27(private val springSpec: TweenSpec<IntOffset>) :
    ((AnimatedContentTransitionScope<*>) -> EnterTransition) {
    /**
     * With RBScreenEnterOffset27 returning -1000, content starts 1000 pixels left of its place and
     * slides right.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): EnterTransition =
        slideInHorizontally(springSpec, RBScreenEnterOffset27)
}

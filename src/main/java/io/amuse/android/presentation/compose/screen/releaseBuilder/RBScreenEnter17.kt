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

internal class RBScreenEnter17(private val springSpec: TweenSpec<IntOffset>) :
    ((AnimatedContentTransitionScope<*>) -> EnterTransition) {
    /**
     * With RBScreenEnterOffset17, content starts 2000 pixels right of its resting place and slides
     * left to zero.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): EnterTransition =
        slideInHorizontally(springSpec, RBScreenEnterOffset17)
}

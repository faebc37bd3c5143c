/*
 * Builds a horizontal slide-out exit transition for animated content, with timing taken from the
 * tween spec passed in as springSpec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

internal class RBScreenExit2(private val springSpec: TweenSpec<IntOffset>) :
    ((AnimatedContentTransitionScope<*>) -> ExitTransition) {
    /**
     * With RBScreenExitOffset2 returning -1000, content moves from zero to 1000 pixels leftward as
     * it leaves.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): ExitTransition =
        slideOutHorizontally(springSpec, RBScreenExitOffset2)
}

/*
 * Builds a vertical slide-out exit transition for animated content, with timing taken from the
 * tween spec passed in as springSpec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

internal class RBScreenExit18(private val springSpec: TweenSpec<IntOffset>) :
    ((AnimatedContentTransitionScope<*>) -> ExitTransition) {
    /**
     * With RBScreenExitOffset18 returning 2000, content moves from zero to 2000 pixels downward as
     * it leaves.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): ExitTransition =
        slideOutVertically(springSpec, RBScreenExitOffset18)
}

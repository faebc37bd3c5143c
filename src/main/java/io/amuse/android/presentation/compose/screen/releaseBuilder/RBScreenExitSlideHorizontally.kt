/*
 * Builds the horizontal slide-out exit transition, timed by the injected tween spec and ending at
 * RBScreenExitHorizontalOffset. The scope is never read, so every call gives the same transition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

class RBScreenExitSlideHorizontally(
    private val springSpec: TweenSpec<IntOffset>,
) : (AnimatedContentTransitionScope<out Any?>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<out Any?>): ExitTransition {
        return slideOutHorizontally(
            animationSpec = springSpec,
            targetOffsetX = RBScreenExitHorizontalOffset,
        )
    }
}

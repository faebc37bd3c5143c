/*
 * Turns an animated-content scope into a horizontal slide-out, so an instance fits where a
 * scope-to-ExitTransition function is expected.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.slideOutHorizontally

internal class ExitLeftTransition(private val springSpec: TweenSpec<IntOffset>) :
    (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition = with(scope) {
        // Outgoing content moves from its place to a fixed distance left, whatever its width,
        // timed by the given tween.
        slideOutHorizontally(
            animationSpec = springSpec,
            targetOffsetX = ExitLeftOffset
        )
    }
}

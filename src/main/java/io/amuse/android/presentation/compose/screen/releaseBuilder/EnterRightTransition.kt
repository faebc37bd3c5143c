/*
 * Turns an animated-content scope into a horizontal slide-in, so an instance fits where a
 * scope-to-EnterTransition function is expected.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.slideInHorizontally

internal class EnterRightTransition(private val springSpec: TweenSpec<IntOffset>) :
    (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition = with(scope) {
        // Incoming content starts shifted right by a fixed distance, whatever its width, then
        // eases to rest using the given tween.
        slideInHorizontally(
            animationSpec = springSpec,
            initialOffsetX = EnterRightOffset
        )
    }
}

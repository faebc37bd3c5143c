/*
 * Builds the horizontal slide-in enter transition for release-builder screens, timed by the
 * injected tween spec. The transition scope is not read, so the initial and target states have no
 * effect on the result.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset

class RBScreenEnterSlideInHorizontally(
    private val springSpec: TweenSpec<IntOffset>,
) : (AnimatedContentTransitionScope<out Any?>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<out Any?>): EnterTransition {
        return slideInHorizontally(
            animationSpec = springSpec,
            initialOffsetX = RBScreenEnterOffsetLambda,
        )
    }
}

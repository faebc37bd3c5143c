/*
 * Supplies an exit transition that slides content out horizontally toward the left, using the
 * given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

private class SlideOutExitFar(private val springSpec: TweenSpec<IntOffset>) :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<*>) -> @JvmSuppressWildcards ExitTransition {
    /**
     * The target offset is fixed at -2000 pixels, so content ends that far left no matter how wide
     * it is.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        slideOutHorizontally(animationSpec = springSpec, targetOffsetX = { -2000 })
}

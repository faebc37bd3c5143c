/*
 * Supplies the same slide-out to the left as SlideOutExitFar, driven by the given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

private class SlideOutExitFarTwo(private val springSpec: TweenSpec<IntOffset>) :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<*>) -> @JvmSuppressWildcards ExitTransition{
    /**
     * Content finishes 2000 pixels left of where it started, and the width argument to the offset
     * lambda is ignored.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        slideOutHorizontally(animationSpec = springSpec, targetOffsetX = { -2000 })
}

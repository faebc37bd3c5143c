/*
 * Supplies an enter transition that matches SlideInEnterMedium: a horizontal slide-in driven by
 * the given tween.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset

private class SlideInEnterMediumTwo(private val springSpec: TweenSpec<IntOffset>) :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<*>) -> @JvmSuppressWildcards EnterTransition {
    /**
     * Content starts 1000 pixels right of its resting place whatever its width, then slides left
     * into view.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        slideInHorizontally(animationSpec = springSpec, initialOffsetX = { 1000 })
}

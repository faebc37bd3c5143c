/*
 * Supplies an enter transition that slides content in horizontally, using the given tween as its
 * animation spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset

private class SlideInEnterMedium(private val springSpec: TweenSpec<IntOffset>) :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<*>) -> @JvmSuppressWildcards EnterTransition {
    /**
     * The offset lambda ignores the full width, so content always starts 1000 pixels to the right
     * of its resting place.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        slideInHorizontally(animationSpec = springSpec, initialOffsetX = { 1000 })
}

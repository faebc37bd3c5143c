/*
 * Builds the enter animation for release-builder screens: a horizontal slide driven by the given
 * tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset

class RBSlideInTransition(private val springSpec: TweenSpec<IntOffset>) :
    (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override
    /**
     * The content always starts 1000 pixels to the right, whatever its measured width.
     */
    operator fun invoke(scope: AnimatedContentTransitionScope<*>) =
        slideInHorizontally(springSpec) { 1000 }
}

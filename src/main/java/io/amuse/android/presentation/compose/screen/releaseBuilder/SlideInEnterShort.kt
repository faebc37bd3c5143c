/*
 * Supplies an enter transition that slides content in horizontally from the left, driven by the
 * given tween spec.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset

private class SlideInEnterShort(private val springSpec: TweenSpec<IntOffset>) :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<*>) -> @JvmSuppressWildcards EnterTransition  {
    /**
     * A fixed start offset of -1000 pixels places content left of its resting position, whatever
     * its width.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        slideInHorizontally(animationSpec = springSpec, initialOffsetX = { -1000 })
}

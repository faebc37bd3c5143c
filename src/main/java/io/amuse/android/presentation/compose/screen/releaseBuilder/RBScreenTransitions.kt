package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

/**
 * The same timing as spec, for offset animations.
 */
private fun TweenSpec<Float>.toOffsetTween(): TweenSpec<IntOffset> =
    tween(durationMillis = durationMillis, delayMillis = delay, easing = easing)

/** A screen reached by a forward step slides in from the right. */
internal fun AnimatedContentTransitionScope<*>.forwardTransitionIn(spec: TweenSpec<Float>): EnterTransition =
    EnterRightTransition(spec.toOffsetTween())(this)

/** The screen that is left slides out to the left. */
internal fun AnimatedContentTransitionScope<*>.exitTransitionOut(spec: TweenSpec<Float>): ExitTransition =
    ExitLeftTransition(spec.toOffsetTween())(this)

/** A screen reached by going back slides in from the left. */
internal fun AnimatedContentTransitionScope<*>.backTransitionIn(spec: TweenSpec<Float>): EnterTransition =
    EnterLeftTransition(spec.toOffsetTween())(this)

/** The cover-art screens slide in from the right edge. */
internal fun AnimatedContentTransitionScope<*>.coverArtGraphSlideIn(spec: TweenSpec<Float>): EnterTransition =
    RBSlideInTransition(spec.toOffsetTween())(this)

/** The cover-art screens slide out to the right. */
internal fun AnimatedContentTransitionScope<*>.coverArtGraphSlideOut(spec: TweenSpec<Float>): ExitTransition =
    ExitRightTransition(spec.toOffsetTween())(this)

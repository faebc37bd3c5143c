/*
 * Defines six slide transitions (enter from bottom, left or right, and exit to the same sides) as
 * lambdas with an AnimatedContentTransitionScope receiver, a shape that can be passed wherever
 * such transition lambdas are expected. Each public value only calls a private builder. Every
 * builder uses the same 400 ms tween, so one edit to that spec changes the timing of all six.
 */
package io.amuse.android.presentation.compose.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/**
 * A tween despite the name, with the default easing and no delay; shared by every slide below.
 */
private val springSpec = tween<IntOffset>(
    durationMillis = 400,
    delayMillis = 0
)

/**
 * Stored as function-typed values, not functions, so callers pass them by reference without
 * wrapping them in a lambda.
 */
val slideInFromBottom: AnimatedContentTransitionScope<*>.() -> EnterTransition =
    { slideInFromBottomTransition() }

val slideInFromLeft: AnimatedContentTransitionScope<*>.() -> EnterTransition =
    { slideInFromLeftTransition() }

val slideInFromRight: AnimatedContentTransitionScope<*>.() -> EnterTransition =
    { slideInFromRightTransition() }

val slideOutToBottom: AnimatedContentTransitionScope<*>.() -> ExitTransition =
    { slideOutToBottomTransition() }

val slideOutToLeft: AnimatedContentTransitionScope<*>.() -> ExitTransition =
    { slideOutToLeftTransition() }

val slideOutToRight: AnimatedContentTransitionScope<*>.() -> ExitTransition =
    { slideOutToRightTransition() }

// Offsets are fixed pixel distances, independent of the content size.
private fun AnimatedContentTransitionScope<*>.slideInFromBottomTransition(): EnterTransition {
    // A positive y offset starts the content 2000 px below its resting place. On a screen taller
    // than that, the content first appears partly inside the view.
    return slideInVertically(springSpec) { 2000 }
}

private fun AnimatedContentTransitionScope<*>.slideInFromLeftTransition(): EnterTransition {
    // A negative x offset starts the content 1000 px to the left, and it moves rightward into
    // place.
    return slideInHorizontally(springSpec) { -1000 }
}

private fun AnimatedContentTransitionScope<*>.slideInFromRightTransition(): EnterTransition {
    return slideInHorizontally(springSpec) { 1000 }
}

private fun AnimatedContentTransitionScope<*>.slideOutToBottomTransition(): ExitTransition {
    // For an exit, the lambda gives the end offset, so the content leaves by moving 2000 px down.
    return slideOutVertically(springSpec) { 2000 }
}

private fun AnimatedContentTransitionScope<*>.slideOutToLeftTransition(): ExitTransition {
    return slideOutHorizontally(springSpec) { -1000 }
}

private fun AnimatedContentTransitionScope<*>.slideOutToRightTransition(): ExitTransition {
    return slideOutHorizontally(springSpec) { 1000 }
}

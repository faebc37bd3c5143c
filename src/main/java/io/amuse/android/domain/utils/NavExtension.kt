/*
 * Registers navigation destinations that report a screen title string to an optional reset
 * callback before they draw their content. The animated variant forwards its transition lambdas to
 * the Compose navigation builder, and its pop transitions default to the forward ones because
 * later default values may refer to earlier parameters. The plain variant leaves transitions at
 * the builder's defaults.
 */
package io.amuse.android.domain.utils

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.animatedComposableWithReset(
    reset: ((String) -> Unit)? = null,
    @StringRes title: Int? = null,
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // stringResource must be called inside the composable. Without title, reset gets an
        // empty string. This runs before content on every recomposition of the destination.
        title?.let {
            val titleText = stringResource(id = it)
            reset?.invoke(titleText)
        } ?: reset?.invoke("")
        // this is the AnimatedContentScope the builder supplies, and it becomes the receiver of
        // content together with the back stack entry.
        content.invoke(this, it)
    }
}

/**
 * Same title-then-content order as the animated variant, but content receives only the back stack
 * entry and no AnimatedContentScope receiver.
 */
fun NavGraphBuilder.composableWithReset(
    reset: ((String) -> Unit)? = null,
    @StringRes title: Int? = null,
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
    ) {
        // The elvis branch runs only when let yields null. Because reset returns Unit, that
        // happens for a null title, or for a null reset, where the second call also does nothing.
        title?.let {
            val titleText = stringResource(id = it)
            reset?.invoke(titleText)
        } ?: reset?.invoke("")
        // The back stack entry is passed unchanged, so content can read route arguments from it.
        content.invoke(it)
    }
}

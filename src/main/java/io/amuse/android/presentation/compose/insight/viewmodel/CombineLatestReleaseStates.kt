/*
 * Wraps a latest-release list and a refresh State into one NetworkStateHolder; loadLatestRelease
 * uses it as its combine transform.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

internal fun <T : Any> combineLatestReleaseStates(
    list: List<T>,
    state: State,
) =
    NetworkStateHolder(list, state)

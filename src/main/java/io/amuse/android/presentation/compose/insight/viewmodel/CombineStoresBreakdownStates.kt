/*
 * Wraps a stores-breakdown list and a refresh State into a NetworkStateHolder. loadStoresBreakdown
 * passes it to combine, so a new list or a new state produces a fresh holder.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

internal fun <T : Any> combineStoresBreakdownStates(
    breakdownList: List<T>,
    state: State,
) =
    NetworkStateHolder(
        breakdownList,
        state,
    )

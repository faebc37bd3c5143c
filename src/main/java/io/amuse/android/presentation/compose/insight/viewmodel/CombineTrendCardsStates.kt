/*
 * Wraps a trend-card list and a refresh State into a NetworkStateHolder; loadAllStoresTrendCards
 * uses it as its combine transform.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

internal fun <T : Any> combineTrendCardsStates(
    list: List<T>,
    state: State,
) =
    NetworkStateHolder(list, state)

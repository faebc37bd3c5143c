/*
 * Forwards a combined breakdown holder to storesBreakdownStateFlow. loadStoresBreakdown hands it
 * to collectLatest as its action for each value.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal fun InsightsMusicViewModel.emitStoresBreakdownState(
    insightStoreStreamBreakdown: NetworkStateHolder,
) {
    storesBreakdownStateFlow.tryEmit(insightStoreStreamBreakdown)
}

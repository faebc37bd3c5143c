/*
 * Forwards a combined trend-card holder to trendStoreCardsStateFlow; loadAllStoresTrendCards hands
 * it to collectLatest as its action for each value.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal fun InsightsMusicViewModel.emitTrendCardsState(
    financeStateHolder: NetworkStateHolder,
) {
    trendStoreCardsStateFlow.tryEmit(financeStateHolder)
}

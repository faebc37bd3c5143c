/*
 * Loads one store's stream breakdown into storesBreakdownStateFlow. It publishes an empty LOADING
 * holder first. Then it pairs each repository list with artistTracksRefreshState.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsMusicViewModel.loadStoresBreakdown(storeId: Long) {
    // The initial holder covers the gap until both flows emit; combine yields nothing before then.
    storesBreakdownStateFlow.tryEmit(NetworkStateHolder(emptyList<RotatedBarChartEntry>(), State.LOADING))
    // The collection suspends the caller for as long as the upstream flows keep running.
    combine(
        insightOverviewRepository.storesBreakdown(storeId),
        artistTracksRefreshState,
        ::combineStoresBreakdownStates,
    )
        .collectLatest(::emitStoresBreakdownState)
}

/*
 * Loads trend cards for one store into trendStoreCardsStateFlow. It first publishes an empty
 * LOADING holder. Then it pairs each repository list with the latest artistTracksRefreshState
 * value.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsMusicViewModel.loadAllStoresTrendCards(storeId: Long) {
    // The holder is emitted before combine because combine stays silent until both flows have
    // emitted once.
    trendStoreCardsStateFlow.tryEmit(NetworkStateHolder(emptyList<StoreTrendCardHolder>(), State.LOADING))
    // This call suspends while either flow stays active. After that, each new list or refresh
    // state replaces the published holder.
    combine(
        insightOverviewRepository.trendStoreCards(storeId),
        artistTracksRefreshState,
        ::combineTrendCardsStates,
    )
        .collectLatest(::emitTrendCardsState)
}

/*
 * Keeps the release screen's all-stores trend cards up to date by joining insight settings, the
 * store list and the artist-tracks refresh state into one state holder.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.core.data.repository.insight.getAllStoresTrendCards
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsReleaseDetailViewModel.collectAllStoresTrendCards(period: Long, upc: String) {
    // Shows an empty LOADING holder before any upstream flow has emitted.
    trendStoreCardsStateFlow.tryEmit(NetworkStateHolder(emptyList<StoreTrendCardHolder>(), State.LOADING))

    // The inner combine rebuilds the cards when settings or stores change, and the outer combine
    // pairs them with the refresh state, so nothing is emitted until all three flows have emitted
    // once.
    combine(
        combine(
            insightSettingsRepository.getSettings(period),
            insightOverviewRepository.getAllStores()
        ) { settings, stores ->
            insightOverviewRepository.getAllStoresTrendCards(null, upc, period, settings, stores)
        },
        artistTracksRefreshState
    ) { data, state ->
        NetworkStateHolder(holder = data, state = state)
    }.collectLatest {
        trendStoreCardsStateFlow.tryEmit(it)
    }
}

/*
 * Builds the all-stores trend cards for one track and keeps republishing them to
 * trendStoreCardsStateFlow. It first emits an empty LOADING holder. It then combines the artist's
 * insight settings with the store list to compute cards, and pairs each result with
 * artistTracksRefreshState.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.core.data.repository.insight.getAllStoresTrendCards
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun InsightsTrackDetailViewModel.monitorAllStoresTrendCards(
    artistId: Long,
    isrc: String,
) {
    // This placeholder stays until every combined source has emitted at least once.
    trendStoreCardsStateFlow.tryEmit(NetworkStateHolder(emptyList<StoreTrendCardHolder>(), State.LOADING))
    combine(
        insightSettingsRepository.getSettings(artistId),
        insightOverviewRepository.getAllStores()
    ) { settings, stores ->
        insightOverviewRepository.getAllStoresTrendCards(isrc, null, artistId, settings, stores)
    }.combine(
        artistTracksRefreshState,
    ) { trendCards, state ->
        NetworkStateHolder(trendCards, state)
    }
        .collectLatest { networkStateHolder ->
            trendStoreCardsStateFlow.tryEmit(networkStateHolder)
        }
}

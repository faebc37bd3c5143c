/*
 * Marks the all-stores trend card state as loading, then pairs each card list from the repository
 * with the repository's latest request state and publishes that pair to trendStoreCardsStateFlow.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

private suspend fun InsightsTrackDetailViewModel.monitorAllStoresTrendCards(trackId: Long, isrc: String) {
    // combine waits until both sources have emitted once, so observers see an empty LOADING state
    // until then.
    trendStoreCardsStateFlow.tryEmit(RestStateHolder(emptyList(), State.LOADING))
    combine(
        insightRepository.getAllStoresTrendCards(trackId, isrc),
        insightRepository.storesTrendCardsState
    ) { storesTrendCards, state ->
        RestStateHolder(
            data = storesTrendCards,
            state = state
        )
    }.collectLatest { restStateHolder ->
        trendStoreCardsStateFlow.tryEmit(restStateHolder)
    }
}

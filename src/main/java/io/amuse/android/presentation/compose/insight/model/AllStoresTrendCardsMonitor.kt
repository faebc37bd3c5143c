/*
 * Loads all-stores trend cards for a period and feeds the view model's trendStoreCardsStateFlow,
 * first an empty LOADING holder and then the cards paired with the repository's status.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class AllStoresTrendCardsMonitor(
    private val viewModel: InsightsMusicViewModel
) {
    suspend operator fun invoke(periodInMillis: Long) {
        // Emitted before collection starts, so observers see loading before the first result
        // arrives.
        viewModel.trendStoreCardsStateFlow.tryEmit(RestStateHolder(emptyList(), State.LOADING))
        // combine pairs the latest card list with the latest status on each change of either one,
        // and invoke suspends until this flow completes.
        viewModel.insightRepository.getAllStoresTrendCards(periodInMillis)
            .combine(viewModel.insightRepository.storesTrendCardsState) { data, status ->
                RestStateHolder(data, status)
            }
            .collectLatest { restState ->
                viewModel.trendStoreCardsStateFlow.tryEmit(restState)
            }
    }
}

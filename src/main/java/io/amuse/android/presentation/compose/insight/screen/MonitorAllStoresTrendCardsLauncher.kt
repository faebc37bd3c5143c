/*
 * Starts the all-stores trend-card pipeline for one post. It combines the repository's card flow
 * with its state flow through MonitorAllStoresTrendCardsCombiner and hands each pair to
 * MonitorAllStoresTrendCardsCollector.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class MonitorAllStoresTrendCardsLauncher(
    private val viewModel: InsightsReleaseDetailViewModel,
    private val upc: String
) {
    suspend operator fun invoke(singlePostId: Long) {
        // The empty loading value goes out before collection starts, so the screen shows loading
        // until the first combined pair arrives.
        viewModel.trendStoreCardsStateFlow.tryEmit(RestStateHolder(emptyList(), State.LOADING))
        // The second parameter is left at its default value
        viewModel.insightRepository.getAllStoresTrendCards(singlePostId, upc = upc)
            .combine(
                viewModel.insightRepository.storesTrendCardsState,
                MonitorAllStoresTrendCardsCombiner::invoke
            )
            .collectLatest(MonitorAllStoresTrendCardsCollector(viewModel)::invoke)
    }
}

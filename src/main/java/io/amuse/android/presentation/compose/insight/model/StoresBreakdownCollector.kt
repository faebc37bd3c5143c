/*
 * Does the same for the store breakdown. It sends an empty LOADING holder into
 * storesBreakdownStateFlow, then pairs each breakdown list with the repository's breakdown state
 * and publishes the pair.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class StoresBreakdownCollector(
    private val viewModel: InsightsMusicViewModel
) {

    /**
     * Suspends for as long as the combined flow runs, so cancelling the calling coroutine stops
     * the updates.
     */
    suspend operator fun invoke(dateRangeOrdinal: Long) {
        viewModel.storesBreakdownStateFlow.tryEmit(
            RestStateHolder(
                emptyList(),
                State.LOADING
            )
        )
        viewModel.insightRepository.getStoresBreakdown(dateRangeOrdinal).combine(
            viewModel.insightRepository.getStoresBreakdownState()
        ) { _storeBreakdown, _state ->
            RestStateHolder(
                _storeBreakdown,
                _state
            )
        }.collectLatest {
            viewModel.storesBreakdownStateFlow.tryEmit(it)
        }
    }
}

/*
 * Loads daily figures for a period and feeds the view model's dailiesStateFlow, first an empty
 * LOADING holder and then the figures paired with the repository's status.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class DailiesMonitor(
    private val viewModel: InsightsMusicViewModel
) {
    suspend operator fun invoke(periodInMillis: Long) {
        viewModel.dailiesStateFlow.tryEmit(RestStateHolder(emptyMap(), State.LOADING))
        // The helper's locale goes into getDaily for date handling, and combine emits again
        // whenever either the data or dailyState changes.
        viewModel.insightRepository
            .getDaily(periodInMillis, viewModel.insightResourceHelper.localeToUseForDates())
            .combine(viewModel.insightRepository.dailyState) { data, status ->
                RestStateHolder(data, status)
            }
            .collectLatest { restState ->
                viewModel.dailiesStateFlow.tryEmit(restState)
            }
    }
}

/*
 * Pushes each combined header state into the view model's header summary flow, which is the last
 * step of the loader's combine-and-collect chain.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder

class MonitorSummaryHeaderCollector(
    private val viewModel: InsightsTrackDetailViewModel
) {
    suspend operator fun invoke(model: RestStateHolder<DetailHeaderSummaryHolder>) {
        viewModel.headerSummaryStateFlow.tryEmit(model)
    }
}

package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder

internal class MonitorAllStoresTrendCardsCollector(
    private val viewModel: InsightsReleaseDetailViewModel
) {
    /**
     * tryEmit does not suspend, so if the flow has no free buffer space the value is dropped
     * rather than waited on.
     */
    suspend operator fun invoke(it: RestStateHolder<List<StoreTrendCardHolder>>) {
        viewModel.trendStoreCardsStateFlow.tryEmit(it)
    }
}

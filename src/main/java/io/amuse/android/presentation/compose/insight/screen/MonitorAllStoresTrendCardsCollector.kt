/*
 * Forwards each combined trend-card result into the view model's trend-card state flow. It copies
 * the list and the state from the RestStateHolder into a NetworkStateHolder.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel

internal class MonitorAllStoresTrendCardsCollector(
    private val viewModel: InsightsReleaseDetailViewModel
) {
    suspend operator fun invoke(it: RestStateHolder<List<StoreTrendCardHolder>>) {
        viewModel.trendStoreCardsStateFlow.tryEmit(NetworkStateHolder(it.holder, it.state))
    }
}

/*
 * Forwards a built time-series result into a view model state flow. The music version writes
 * dailiesStateFlow, while the track detail class writes timeseriesStateFlow.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal suspend fun timeSeriesCollector(
    viewModel: InsightsMusicViewModel,
    value: NetworkStateHolder
) {
    viewModel.dailiesStateFlow.tryEmit(value)
}

internal class TimeSeriesCollector(private val viewModel: InsightsTrackDetailViewModel) :
    suspend (NetworkStateHolder) -> Unit {
    override suspend fun invoke(model: NetworkStateHolder) {
        viewModel.timeseriesStateFlow.tryEmit(model)
    }
}

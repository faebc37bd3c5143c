/*
 * Forwards each built header summary into the owning view model's header state flow. The plain
 * function serves the music view model and the function-typed class serves the track detail view
 * model.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal suspend fun summaryHeaderCollector(
    viewModel: InsightsMusicViewModel, value: NetworkStateHolder
) {
    viewModel.headerSummaryStateFlow.tryEmit(value)
}

internal class SummaryHeaderCollector(private val viewModel: InsightsTrackDetailViewModel) :
    suspend (NetworkStateHolder) -> Unit {

    override suspend fun invoke(model: NetworkStateHolder) {
        viewModel.headerSummaryStateFlow.tryEmit(model)
    }
}

package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

/**
 * Pushes each combined header holder into the view model's header flow.
 */
internal class SummaryHeaderCollector(private val viewModel: InsightsTrackDetailViewModel) :
    suspend (NetworkStateHolder) -> Unit {

    override suspend fun invoke(model: NetworkStateHolder) {
        // tryEmit does not suspend; if the flow has no room the value is dropped and false is
        // ignored.
        viewModel.headerSummaryStateFlow.tryEmit(model)
    }
}

package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal suspend fun summaryHeaderCollector(
    viewModel: InsightsMusicViewModel, value: NetworkStateHolder
) {
    // tryEmit does not suspend, and its result is not checked here.
    viewModel.headerSummaryStateFlow.tryEmit(value)
}

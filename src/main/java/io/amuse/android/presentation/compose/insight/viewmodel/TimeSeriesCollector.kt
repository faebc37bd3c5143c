package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal suspend fun timeSeriesCollector(
    viewModel: InsightsMusicViewModel,
    value: NetworkStateHolder
) {
    // tryEmit does not suspend, and its result is not checked here.
    viewModel.dailiesStateFlow.tryEmit(value)
}

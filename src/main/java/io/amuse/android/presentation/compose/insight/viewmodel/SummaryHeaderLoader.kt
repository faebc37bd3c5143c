/*
 * Loads the music overview header. It emits a loading placeholder first, then keeps the header
 * flow updated from the repository's summary and the refresh state. It suspends for as long as the
 * upstream flows keep running.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.R
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * releaseId is passed to the repository as artistId.
 */
internal suspend fun loadSummaryHeader(viewModel: InsightsMusicViewModel, releaseId: Long) {
    // Show a placeholder header while the summary is loading
    viewModel.headerSummaryStateFlow.tryEmit(NetworkStateHolder(
        holder = HeaderSummaryHolder(
            streamsForGivenDays = viewModel.application.getString(R.string.amuse_app_insights_loading),
            streams = viewModel.application.getString(R.string.amuse_app_insights_loading),
            selectedStore = viewModel.application.getString(R.string.amuse_app_insights_loading),
            trendHolder = TrendHolder(percentage = 0.0F, trend = Trend.SAME),
            trendDescriptionByDateRange = viewModel.application.getString(R.string.amuse_app_insights_loading)
        ),
        state = State.LOADING
    ))

    // combine emits nothing until both the summary and the refresh state have produced a value.
    // After that, a new value from either side rebuilds the header with the latest of both.
    viewModel.insightOverviewRepository.getAllStoreSummaryHeader(artistId = releaseId)
        .combine(viewModel.artistTracksRefreshState) { model, state ->
            summaryHeaderCombiner(
                viewModel = viewModel,
                model = model,
                state = state
            )
        }.collectLatest { summaryHeaderCollector(viewModel = viewModel, value = it) }
}

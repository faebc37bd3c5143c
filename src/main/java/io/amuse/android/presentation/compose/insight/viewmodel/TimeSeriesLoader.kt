/*
 * Loads the daily streams chart for the music overview, emitting an empty loading state first and
 * then updating it for as long as the data flows run.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import com.patrykandpatrick.vico.core.entry.FloatEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun loadTimeSeries(viewModel: InsightsMusicViewModel, releaseId: Long) {
    // An empty entry list with LOADING clears any earlier chart while new data loads.
    viewModel.dailiesStateFlow.tryEmit(NetworkStateHolder(
        holder = listOf<FloatEntry>(),
        state = State.LOADING
    ))
    // The chart appears only after both the dailies list and the state from prepareAndPersistDaily
    // have emitted once.
    viewModel.insightOverviewRepository.dailies(artistId = releaseId)
        .combine(
            viewModel.insightOverviewRepository.prepareAndPersistDaily(
                artistId = releaseId
            )
        ) { model, state ->
            timeSeriesCombiner(
                data = model,
                state = state
            )
        }.collectLatest { timeSeriesCollector(viewModel = viewModel, value = it) }
}

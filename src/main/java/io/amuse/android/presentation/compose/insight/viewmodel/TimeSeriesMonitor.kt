/*
 * Given an artist id, loads the time series for this isrc, merges it with the refresh state, and
 * pushes chart points to the view model.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import com.patrykandpatrick.vico.core.entry.FloatEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class TimeSeriesMonitor(
    private val viewModel: InsightsTrackDetailViewModel,
    private val isrc: String
) : suspend (Long) -> Unit {
    override suspend fun invoke(artistId: Long) {

        // An empty LOADING holder goes out first, so observers see a loading state before any data
        // or refresh result arrives.
        viewModel.timeseriesStateFlow.tryEmit(NetworkStateHolder(emptyList<FloatEntry>(), State.LOADING))

        // combine emits only after both flows have produced a value, then re-maps whenever either
        // flow emits again.
        viewModel.insightTrackRepository.getTimeSeries(artistId, isrc)
            .combine(
                viewModel.insightTrackRepository.prepareAndPersistTimeSeries(
                    artistId,
                    isrc
                ),
                TimeSeriesEntriesMapper()
            )
            .collectLatest(TimeSeriesCollector(viewModel))
    }
}

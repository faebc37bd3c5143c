/*
 * Publishes the chart series for one release. It first sends an empty LOADING placeholder. After
 * that it sends each combination of the stored time series with the state of the
 * prepare-and-persist flow.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import com.patrykandpatrick.vico.core.entry.FloatEntry
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class MonitorTimeSeriesCollector(
    private val viewModel: InsightsReleaseDetailViewModel,
    private val upc: String
) : suspend (Long) -> Unit {
    override suspend fun invoke(since: Long) {
        // This is set before collection starts because combine stays silent until both flows have
        // emitted at least once.
        viewModel.timeseriesStateFlow.tryEmit(value = NetworkStateHolder(holder = emptyList<FloatEntry>(), state = State.LOADING))
        viewModel.insightReleaseRepository.getTimeSeries(artistId = since, upc = upc).let { streams ->
            val persist = viewModel.insightReleaseRepository.prepareAndPersistTimeSeries(artistId = since, upc = upc)
            streams.combine(persist) { list, state ->
                val floats = list.mapIndexed { index, value ->
                    FloatEntry(index.toFloat(), value.toFloat())
                }
                NetworkStateHolder(floats, state)
            }.collectLatest {
                viewModel.timeseriesStateFlow.tryEmit(it)
            }
        }
    }
}

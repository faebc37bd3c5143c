/*
 * Stores per-store track statistics from each successful response, then forwards the bare state to
 * the downstream collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.track.toTrackStoreStatModel
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector

class TrackSummaryPersister(
    private val collector: FlowCollector<State>,
    private val repository: InsightOverviewRepository
) : FlowCollector<NetworkStateHolder> {
    override suspend fun emit(value: NetworkStateHolder) {
        with(value) {
            if (state == State.SUCCESS) {
                // A SUCCESS with a null payload yields null, so nothing is written. Otherwise each
                // stream entry is matched to a store by its dsp name through the DAO. Entries with
                // no matching store are dropped, and missing data or summaries skip the insert.
                when (val response = holder as InsightBaseResponseDto?) {
                    null -> null
                    else -> response.data?.artistTrackSummaries?.flatMap { artistTrackSummary ->
                        artistTrackSummary.streams.mapNotNull { streamingDto ->
                            repository.insightStoresDao.getStoreFromInternalName(streamingDto.dsp)
                                ?.let { store ->
                                    streamingDto.toTrackStoreStatModel(
                                        artistTrackSummary,
                                        store
                                    )
                                }
                        }
                    }
                }?.run {
                    // Inserts the whole flattened list in one call. The list can be empty when no
                    // stream matched a store.
                    repository.insightTrackStoreStatsDao.insert(this)
                }
            }
            // Runs for every state, including LOADING and FAILURE, so downstream sees each state
            // even when nothing was stored.
            collector.emit(value.state)
        }
    }
}

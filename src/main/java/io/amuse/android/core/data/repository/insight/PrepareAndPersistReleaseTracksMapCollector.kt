/*
 * Wraps a state collector so that each successful network result is mapped into track store stat
 * rows and inserted before its state is passed on; other states pass straight through.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.track.toTrackStoreStatModel
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.FlowCollector

internal class PrepareAndPersistReleaseTracksMapCollector(
    private val collector: FlowCollector<State>,
    private val repository: InsightReleaseRepository,
    private val upc: String
) : FlowCollector<NetworkStateHolder> {
    override suspend fun emit(value: NetworkStateHolder) {
        // A null holder, data or summary list skips the insert, but the success state is still
        // forwarded below.
        if (value.state == State.SUCCESS) {
            // Stats whose store is unknown locally are skipped
            ((value.holder as InsightBaseResponseDto?)?.data?.artistReleaseTrackSummaries?.let { tracks ->
                tracks.flatMap { trackDto ->
                    trackDto.streams.mapNotNull { stat ->
                        repository.insightStoresDao.getStoreFromInternalName(stat.dsp)?.let {
                            stat.toTrackStoreStatModel(trackDto, it, upc)
                        }
                    }
                }
            })?.let { entities ->
                repository.insightTrackStoreStatsDao.insert(entities)
            }
        }
        // Sent after the insert, so downstream sees SUCCESS only once the rows are stored; if the
        // insert throws, the state is not sent.
        collector.emit(value.state)
    }
}

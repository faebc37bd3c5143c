/*
 * Maps a flow of track lists to a flow of their current-period stream totals by collecting the
 * upstream through TotalStreamsMapCollector on each collect.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalStreamsMapFlow(private val upstream: Flow<List<InsightOverviewRepository.TracksMappingData>>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(TotalStreamsMapCollector(collector))
    }
}

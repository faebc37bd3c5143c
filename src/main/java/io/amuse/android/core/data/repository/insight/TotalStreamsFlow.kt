/*
 * Presents an upstream flow of track mapping lists as a flow of total stream counts by wrapping
 * every downstream collector in a TotalStreamsCollector.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracted from
 * [io.amuse.android.core.data.repository.insight.InsightOverviewRepository.getTotalStreams]
 */
internal class TotalStreamsFlow(
    private val upstream: Flow<List<InsightOverviewRepository.TracksMappingData>>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(TotalStreamsCollector(collector))
    }
}

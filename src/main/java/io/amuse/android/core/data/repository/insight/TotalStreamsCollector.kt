/*
 * Reduces each list of track mapping data to a single Long, the sum of every entry's
 * current-period count, and sends it downstream.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracted from
 * [io.amuse.android.core.data.repository.insight.InsightOverviewRepository.getTotalStreams]
 */
internal class TotalStreamsCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<List<InsightOverviewRepository.TracksMappingData>> {

    override suspend fun emit(value: List<InsightOverviewRepository.TracksMappingData>) {
        // A missing store period counts as zero, so periods 5, null and 7 give 12, and an empty
        // list emits 0.
        collector.emit(value.sumOf { it.insightPeriodForStore?.currentPeriod ?: 0L })
    }
}

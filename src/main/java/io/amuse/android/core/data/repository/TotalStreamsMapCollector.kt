/*
 * Reduces each emitted track list to one total of current-period streams and emits it downstream,
 * one Long per list; an empty list emits 0.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import kotlinx.coroutines.flow.FlowCollector

class TotalStreamsMapCollector(private val downstream: FlowCollector<Long>) : FlowCollector<List<InsightOverviewRepository.TracksMappingData>> {
    override suspend fun emit(value: List<InsightOverviewRepository.TracksMappingData>) {
        // Tracks without a period count as 0, so periods 120, null and 30 sum to 150.
        val sum = value.sumOf { it.insightPeriodForStore?.currentPeriod ?: 0L }

        downstream.emit(sum)
    }

}

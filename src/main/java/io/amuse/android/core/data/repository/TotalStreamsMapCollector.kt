package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the sum of current-period streams over all tracks in each list. Tracks with no period
 * count as 0, and an empty list emits 0.
 */
class TotalStreamsMapCollector(private val downstream: FlowCollector<Long>) : FlowCollector<List<InsightRepository.TracksMappingData>> {
    override suspend fun emit(value: List<InsightRepository.TracksMappingData>) {
        val sum = value.sumOf { it.insightPeriodForStore?.currentPeriod ?: 0L }

        downstream.emit(sum)
    }

}

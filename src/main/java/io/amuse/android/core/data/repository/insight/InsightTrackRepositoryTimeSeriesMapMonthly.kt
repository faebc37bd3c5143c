/*
 * Turns a flow of monthly entity lists into a flow of float series, using a new mapping collector
 * for each collect call.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesMapMonthly(private val upstream: Flow<List<InsightMonthlyEntity>>) : Flow<List<Float>> {
  override suspend fun collect(collector: FlowCollector<List<Float>>) {
    // For example, entries dated M, N, M with totals 1, 6, 2 emit [3.0, 6.0], ordered by each
    // date's first appearance.
    upstream.collect(InsightTrackRepositoryTimeSeriesMapMonthlyCollector(collector))
  }
}

/*
 * Turns a flow of daily entity lists into a flow of float series, using a new mapping collector
 * for each collect call.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesMapDaily(private val upstream: Flow<List<InsightDailyEntity>>) : Flow<List<Float>> {

  override suspend fun collect(collector: FlowCollector<List<Float>>) {
    // For example, entries dated A, A, B with totals 2, 3, 4 emit [5.0, 4.0], ordered by each
    // date's first appearance.
    upstream.collect(InsightTrackRepositoryTimeSeriesMapDailyCollector(collector))
  }
}

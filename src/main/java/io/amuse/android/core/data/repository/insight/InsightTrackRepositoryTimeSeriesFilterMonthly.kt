/*
 * Wraps a flow of monthly entity lists so that collecting it skips empty lists and passes
 * non-empty lists through unchanged.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesFilterMonthly(private val upstream: Flow<List<InsightMonthlyEntity>>)
    : Flow<List<InsightMonthlyEntity>> {
  override suspend fun collect(collector: FlowCollector<List<InsightMonthlyEntity>>) {
    // Each collect call wraps the caller's collector in a new filtering collector, so no state is
    // shared between collections.
    upstream.collect(InsightTrackRepositoryTimeSeriesFilterMonthlyCollector(collector))
  }
}

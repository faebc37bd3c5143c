/*
 * Forwards each non-empty monthly list, unchanged, to the wrapped collector and drops empty ones.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesFilterMonthlyCollector (
  private val collector: FlowCollector<List<InsightMonthlyEntity>>
) : FlowCollector<List<InsightMonthlyEntity>> {
  override suspend fun emit(value: List<InsightMonthlyEntity>) {
    // An empty list produces no emission at all, so the downstream collector sees no value for it.
    if (value.isNotEmpty()) {
      collector.emit(value)
    }
  }
}

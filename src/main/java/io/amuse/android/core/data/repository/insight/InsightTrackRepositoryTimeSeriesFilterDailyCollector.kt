/*
 * Forwards each non-empty daily list, unchanged, to the wrapped collector and drops empty ones.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesFilterDailyCollector (
  private val collector: FlowCollector<List<InsightDailyEntity>>
) : FlowCollector<List<InsightDailyEntity>> {
  override suspend fun emit(value: List<InsightDailyEntity>) {
    // An empty list produces no emission at all, so the downstream collector sees no value for it.
    if (value.isNotEmpty()) {
      collector.emit(value)
    }
  }
}

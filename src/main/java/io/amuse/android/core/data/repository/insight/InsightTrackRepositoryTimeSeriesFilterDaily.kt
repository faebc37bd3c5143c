/*
 * Wraps a flow of daily entity lists so that collecting it skips empty lists and passes non-empty
 * lists through unchanged.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesFilterDaily(private val upstream: Flow<List<InsightDailyEntity>>) :
    Flow<List<InsightDailyEntity>> {
  override suspend fun collect(collector: FlowCollector<List<InsightDailyEntity>>) {
    // Each collect call wraps the caller's collector in a new filtering collector, so no state is
    // shared between collections.
    upstream.collect(InsightTrackRepositoryTimeSeriesFilterDailyCollector(collector))
  }
}

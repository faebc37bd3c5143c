package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesMapMonthlyCollector(
    private val collector: FlowCollector<List<Float>>,
  ) : FlowCollector<List<InsightMonthlyEntity>> {
  override suspend fun emit(value: List<InsightMonthlyEntity>) {
    // One point per date: the summed totals of all entries on that date
    collector.emit(
      value.groupBy { it.date }
        .values
        .map { group -> group.sumOf { it.total } }
        .map { it.toFloat() }
    )
  }
}

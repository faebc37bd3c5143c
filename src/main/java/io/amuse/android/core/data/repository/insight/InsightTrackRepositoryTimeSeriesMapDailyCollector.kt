package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.FlowCollector

class InsightTrackRepositoryTimeSeriesMapDailyCollector(
    private val collector: FlowCollector<List<Float>>,
  ) : FlowCollector<List<InsightDailyEntity>> {

  override suspend fun emit(value: List<InsightDailyEntity>) {
    // One point per date: the summed totals of all entries on that date
    collector.emit(
      value.groupBy { it.date }
        .values
        .map { group ->
          group.sumOf { it.total }
        }
        .map { it.toFloat() }
    )
  }
}

/*
 * Turns each list of daily insight rows into one float per date, summing the totals of rows that
 * share a date, and passes the series downstream.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.FlowCollector

internal class DailyTimeSeriesCollector(
    private val collector: FlowCollector<List<Float>>,
) : FlowCollector<List<InsightDailyEntity>> {

    override suspend fun emit(value: List<InsightDailyEntity>) {
        // Dates keep their first-seen order; rows (d1,3),(d2,5),(d1,2) give [5.0, 5.0], and an
        // empty list emits an empty series.
        val dailyTimeSeries = value.groupBy { it.date }
            .map { (_, entities) ->
                entities.sumOf { it.total }
            }.map { it.toFloat() }
        collector.emit(dailyTimeSeries)
    }
}

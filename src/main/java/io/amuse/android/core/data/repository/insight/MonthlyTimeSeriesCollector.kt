/*
 * Turns each list of monthly insight rows into one float per date, summing the totals of rows that
 * share a date, and passes the series downstream.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import kotlinx.coroutines.flow.FlowCollector

internal class MonthlyTimeSeriesCollector(
    private val collector: FlowCollector<List<Float>>,
) : FlowCollector<List<InsightMonthlyEntity>> {

    override suspend fun emit(value: List<InsightMonthlyEntity>) {
        // Dates keep their first-seen order; rows (m1,4),(m2,1),(m1,6) give [10.0, 1.0], and an
        // empty list emits an empty series.
        val monthlyTimeSeries = value.groupBy { it.date }
            .map { (_, entities) ->
                entities.sumOf { it.total }
            }
            .map { it.toFloat() }
        collector.emit(monthlyTimeSeries)
    }
}

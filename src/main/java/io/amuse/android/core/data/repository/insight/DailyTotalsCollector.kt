/*
 * Reduces each list of daily insight rows to per-date Float sums and hands them to the wrapped
 * collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.FlowCollector

internal class DailyTotalsCollector(private val downstream: FlowCollector<List<Float>>) :
    FlowCollector<List<InsightDailyEntity>> {
    /**
     * Sums run in Long and then become Float, so two same-date rows with totals 3 and 4 give 7.0.
     */
    override suspend fun emit(value: List<InsightDailyEntity>) {
        // One summed total per date, in first-seen date order
        downstream.emit(
            value
                .groupBy { it.date }
                .values
                .map { rows -> rows.sumOf { it.total.toLong() }.toFloat() },
        )
    }
}

/*
 * Presents an upstream flow of monthly insight rows as a flow of per-date float totals by wrapping
 * every downstream collector in a MonthlyTimeSeriesCollector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MonthlyTimeSeriesFlow(
    private val upstream: Flow<List<InsightMonthlyEntity>>,
) : Flow<List<Float>> {

    override suspend fun collect(collector: FlowCollector<List<Float>>) {
        upstream.collect(MonthlyTimeSeriesCollector(collector))
    }
}

/*
 * Presents a flow of monthly insight row lists as a cold flow of per-date totals.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MonthlyTotalsFlow(private val upstream: Flow<List<InsightMonthlyEntity>>) : Flow<List<Float>> {
    override suspend fun collect(collector: FlowCollector<List<Float>>) {
        // Each collect starts a new upstream collection that feeds the caller's collector.
        upstream.collect(MonthlyTotalsCollector(collector))
    }
}

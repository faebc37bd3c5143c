/*
 * Presents an upstream flow of daily insight rows as a flow of per-date float totals by wrapping
 * every downstream collector in a DailyTimeSeriesCollector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DailyTimeSeriesFlow(
    private val upstream: Flow<List<InsightDailyEntity>>,
) : Flow<List<Float>> {

    override suspend fun collect(collector: FlowCollector<List<Float>>) {
        upstream.collect(DailyTimeSeriesCollector(collector))
    }
}

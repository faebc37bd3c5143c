/*
 * Cold flow that maps store-keyed daily rows to store-keyed chart data: each collect call collects
 * the upstream again and sends every upstream emission through a new ChartDataCollector built with
 * this range and locale.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.presentation.compose.component.linechart.CustomLineChartData
import io.amuse.android.presentation.compose.insight.DateRangeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class ChartDataFlow(
    private val upstream: Flow<Map<String, List<InsightDailyEntity>>>,
    private val currentDateRange: DateRangeType,
    private val localeToUseForDates: Locale
) : Flow<Map<String, CustomLineChartData>> {
    override suspend fun collect(collector: FlowCollector<Map<String, CustomLineChartData>>) {
        upstream.collect(ChartDataCollector(collector, currentDateRange, localeToUseForDates))
    }
}

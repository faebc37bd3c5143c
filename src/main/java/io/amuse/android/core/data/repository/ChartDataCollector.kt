/*
 * Converts each emitted map of per-store daily rows into line-chart data under the same keys, one
 * point per row in list order, and forwards it to the wrapped collector; the date range supplies
 * x-axis labels.
 */
package io.amuse.android.core.data.repository

import androidx.compose.ui.graphics.Color
import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.presentation.compose.component.linechart.CustomLineChartData
import io.amuse.android.presentation.compose.component.linechart.fromHex
import io.amuse.android.presentation.compose.insight.DateRangeType
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class ChartDataCollector(
    private val collector: FlowCollector<Map<String, CustomLineChartData>>,
    private val currentDateRange: DateRangeType,
    private val localeToUseForDates: Locale
) : FlowCollector<Map<String, List<InsightDailyEntity>>> {
    override suspend fun emit(value: Map<String, List<InsightDailyEntity>>) {
        collector.emit(
            value.mapValues { (_, list) ->
                CustomLineChartData(
                    points = list.mapIndexed { index, dailyEntity ->
                        CustomLineChartData.Point(
                            value = dailyEntity.total,
                            xAxisValue = currentDateRange.dateTransformer?.invoke(
                                dailyEntity,
                                index,
                                list.lastIndex,
                                localeToUseForDates
                            ) ?: ""
                        )
                    },
                    color = list.map { Color.Companion.fromHex(it.color) }.firstOrNull()
                )
            }
        )
    }
}

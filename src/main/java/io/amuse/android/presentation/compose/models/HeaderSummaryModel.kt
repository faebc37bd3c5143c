/*
 * Holds header inputs as typed values rather than strings: date range, insight period, store
 * entity and trend.
 */
package io.amuse.android.presentation.compose.models

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightPeriod
import io.amuse.android.presentation.compose.insight.DateRangeType

/**
 * A null selectedStore is allowed here, unlike in StoreAndPeriod.
 */
data class HeaderSummaryModel(
    val imageUrl: String?,
    val title: String?,
    val selectedDateRange: DateRangeType,
    val period: InsightPeriod,
    val selectedStore: InsightStoreEntity?,
    val trendHolder: TrendHolder
)

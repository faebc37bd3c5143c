/*
 * Holds a header's formatted stream counts, store name and trend, but no image or title.
 */
package io.amuse.android.presentation.compose.models

data class HeaderSummaryHolder(
    val streamsForGivenDays: String,
    val streams: String,
    val selectedStore: String,
    val trendHolder: TrendHolder,
    val trendDescriptionByDateRange: String
)

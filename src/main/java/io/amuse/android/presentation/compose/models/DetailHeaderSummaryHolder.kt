/*
 * Holds header display values, with the stream counts already formatted as strings.
 */
package io.amuse.android.presentation.compose.models

/**
 * The private isrc, upc and playlistUUID default to null but still count in equality and toString.
 */
data class DetailHeaderSummaryHolder(
    val imageUrl: String?,
    val title: String,
    val streamsForGivenDays: String,
    val streams: String,
    val selectedStore: String,
    val trendHolder: TrendHolder,
    val trendDescriptionByDateRange: String,
    private val isrc: String? = null,
    private val upc: String? = null,
    private val playlistUUID: String? = null,
)

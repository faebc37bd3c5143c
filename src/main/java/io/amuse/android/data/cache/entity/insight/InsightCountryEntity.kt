/*
 * Holds one artist's streaming figures for a single dsp and country as an immutable value, pairing
 * each rolling window (365, 90, 28, 7 and 1 days) with a previous counterpart.
 */
package io.amuse.android.data.cache.entity.insight

/**
 * A const val so it can be used where a compile-time constant is required, such as annotation
 * arguments.
 */
const val INSIGHT_COUNTRY_TABLE_NAME = "insight_country"

/**
 * Every count and date is nullable with a null default, so a row may leave any window unset.
 */
data class InsightCountryEntity(
    val artistId: Long,
    val dsp: String,
    val country: String,
    val countryDisplayName: String,
    val isrc: String = "",
    val upc: String = "",
    val streamsTotal: Long? = null,
    val threehundredSixtyFiveDaysStreams: Long? = null,
    val previousThreehundredSixtyFiveDaysStreams: Long? = null,
    val ninetyDayStreams: Long? = null,
    val previousNinetyDayStreams: Long? = null,
    val twentyEightDayStreams: Long? = null,
    val previousTwentyEightDayStreams: Long? = null,
    val sevenDayStreams: Long? = null,
    val previousSevenDayStreams: Long? = null,
    val oneDayStreams: Long? = null,
    val previousOneDayStreams: Long? = null,
    val lastSeenDate: String? = null,
    val lastReportedDate: String? = null,
)

/*
 * Holds one release's streaming statistics for one store, pairing each rolling stream count (one,
 * seven, twenty-eight, ninety and 365 days) with a matching previous-period count.
 */
package io.amuse.android.data.cache.entity.insight

import java.time.Instant
import java.time.LocalDate

/**
 * The display name, colour, icon and both 365-day counts have defaults, so callers may omit them;
 * the 365-day counts default to zero. Title may be null but has no default, so callers must pass
 * it.
 */
data class ReleaseStoreStatsEntity(
    val artistId: Long,
    val upc: String,
    val dsp: String,
    val displayName: String? = null,
    val color: String? = null,
    val dspIcon: String? = null,
    val title: String?,
    val releaseDate: LocalDate,
    val hasYoutubeCID: Boolean,
    val coverArt: String,
    val version: String,
    val streamsTotal: Long,
    val oneDayStreams: Long,
    val previousOneDayStreams: Long,
    val sevenDayStreams: Long,
    val previousSevenDayStreams: Long,
    val twentyEightDayStreams: Long,
    val previousTwentyEightDayStreams: Long,
    val ninetyDayStreams: Long,
    val previousNinetyDayStreams: Long,
    val threehundredSixtyFiveDaysStreams: Long = 0L,
    val previousThreehundredSixtyFiveDaysStreams: Long = 0L,
    val lastSeenDate: Instant,
    val lastReportedDate: Instant,
)

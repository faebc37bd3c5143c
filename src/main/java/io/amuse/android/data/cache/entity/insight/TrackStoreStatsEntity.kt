/*
 * Holds one artist's streaming statistics for a single track on a single store, with
 * rolling-window counts and the dates the data was last seen and reported.
 */
package io.amuse.android.data.cache.entity.insight

import java.time.Instant
import java.time.LocalDate

/**
 * Being a top-level const, this table name can be used in annotation arguments and queries.
 */
const val INSIGHT_TRACK_STORE_STATS_TABLE_NAME = "insight_track_store_stats"

/**
 * Each window count is paired with a previous count for the window of equal length just before it,
 * such as sevenDayStreams with previousSevenDayStreams.
 */
data class TrackStoreStatsEntity(
    val artistId: Long,
    val isrc: String,
    val upc: String = "",
    val dsp: String,
    val displayName: String? = null,
    val color: String? = null,
    val dspIcon: String? = null,
    val title: String? = null,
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
    val threehundredSixtyFiveDaysStreams: Long,
    val previousThreehundredSixtyFiveDaysStreams: Long,
    val lastSeenDate: Instant,
    val lastReportedDate: Instant
)

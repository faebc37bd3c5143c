/*
 * Holds one cached insight record that ties a track, keyed by isrc, to a playlist on a given dsp.
 * It carries the playlist's metadata, display details for the dsp, and stream counts for several
 * time windows, each paired with the window before it.
 */
package io.amuse.android.data.cache.entity.insight

import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import java.time.Instant

/**
 * uuid defaults to isrc followed by playlistId, so track "A1" on playlist "P9" gets "A1P9".
 * Because data class copy() passes the current uuid, copying with a new isrc keeps the old uuid
 * unless uuid is also given. Optional counts default to null rather than zero.
 */
data class InsightPlaylistEntity(
    val artistId: Long,
    val containerSubType: String? = null,
    val dsp: String,
    val sourceUri: String? = null,
    val playlistId: String,
    val playlistName: String? = null,
    val filterCategoryType: InsightFilterCategoryType = InsightFilterCategoryType.OVERVIEW,
    val playlistOwner: String? = null,
    val isrc: String,
    val upc: String = "",
    val uuid: String = isrc + playlistId,
    val trackName: String? = null,
    val trackCoverArt: String? = null,
    val imageUrl: String? = null,
    val followerCount: Long? = null,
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
    val discoveryStreamsTotal: Long? = null,
    val meanPlaybackLength: Double? = null,
    val dspDisplayName: String,
    val dspColor: String,
    val dspIconUrl: String,
    val firstStreamDate: Instant
)

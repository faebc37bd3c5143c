/*
 * Maps a parsed Playlist into an InsightPlaylistEntity cache row, adding the caller's id, store
 * display data, UPC and filter category, and turning string stream counts into Longs; the JvmName
 * gives Java callers the class PlaylistKt.
 */
@file:JvmName("PlaylistKt")

package io.amuse.android.domain.model.insight.playlist

import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import java.time.Instant

/**
 * The id argument is stored as artistId; upc and filterCategoryType default to an empty string and
 * OVERVIEW when the caller gives none.
 */
fun Playlist.toPlaylistEntity(
  id: Long,
  storeEntity: InsightStoreEntity,
  upc: String = "",
  filterCategoryType: InsightFilterCategoryType = InsightFilterCategoryType.OVERVIEW,
): InsightPlaylistEntity {
  return with(this) {
    // The uuid joins isrc and playlistId with no separator, so isrc "AB1" and playlist "P9" give
    // "AB1P9"; each toLong throws NumberFormatException on a non-numeric or empty count, and
    // Instant.parse throws on a date that is not an ISO-8601 instant, either of which aborts the
    // whole mapping.
    InsightPlaylistEntity(
      artistId = id,
      containerSubType = containerSubType,
      dsp = dsp,
      sourceUri = sourceUri,
      playlistId = playlistId,
      playlistName = playlistName,
      filterCategoryType = filterCategoryType,
      playlistOwner = playlistOwner,
      isrc = isrc,
      upc = upc,
      uuid = isrc + playlistId,
      trackName = trackMetadata?.name,
      trackCoverArt = trackMetadata?.coverArt,
      imageUrl = imageUrl,
      followerCount = followerCount,
      streamsTotal = streams.streamsTotal.toLong(),
      threehundredSixtyFiveDaysStreams = streams.streams365d.toLong(),
      previousThreehundredSixtyFiveDaysStreams = streams.streams365dPrev.toLong(),
      ninetyDayStreams = streams.streams90d.toLong(),
      previousNinetyDayStreams = streams.streams90dPrev.toLong(),
      twentyEightDayStreams = streams.streams28d.toLong(),
      previousTwentyEightDayStreams = streams.streams28dPrev.toLong(),
      sevenDayStreams = streams.streams7d.toLong(),
      previousSevenDayStreams = streams.streams7dPrev.toLong(),
      oneDayStreams = streams.streams1d.toLong(),
      previousOneDayStreams = streams.streams1dPrev.toLong(),
      discoveryStreamsTotal = streams.discoveryStreamsTotal.toLong(),
      meanPlaybackLength = streams.meanPlaybackLength,
      dspDisplayName = storeEntity.displayName,
      dspColor = storeEntity.color,
      dspIconUrl = storeEntity.iconUrl,
      firstStreamDate = firstStreamDate?.let { Instant.parse(firstStreamDate) }
        ?: Instant.EPOCH,
    )
  }
}

@file:JvmName("PlaylistKt")

package io.amuse.android.domain.model.insight.playlist

import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType
import java.time.Instant

/**
 * isrcAndPlaylistId is plain concatenation with no separator, e.g. isrc "AB1" and playlistId "23"
 * give "AB123".
 */
fun Playlist.toPlaylistEntity(
  id: Long,
  storeEntity: InsightStoreEntity,
  upc: String = "",
  filterCategoryType: InsightFilterCategoryType = InsightFilterCategoryType.OVERVIEW,
): InsightPlaylistEntity {
  // Each stream count is a String parsed with toLong(), which throws NumberFormatException on an
  // empty, decimal or non-numeric value, so one bad field fails the whole mapping. A missing
  // firstStreamDate becomes Instant.EPOCH rather than null, and Instant.parse throws on a present
  // date that is not ISO-8601, e.g. "2021-03-04T00:00:00Z" parses but "2021-03-04" does not.
  return with(this) {
    InsightPlaylistEntity(
      id = id,
      containerSubType = containerSubType,
      dsp = dsp,
      sourceUri = sourceUri,
      playlistId = playlistId,
      playlistName = playlistName,
      category = filterCategoryType,
      playlistOwner = playlistOwner,
      isrc = isrc,
      upc = upc,
      isrcAndPlaylistId = isrc + playlistId,
      trackName = trackMetadata?.name,
      trackCoverArt = trackMetadata?.coverArt,
      imageUrl = imageUrl,
      followerCount = followerCount,
      streamsTotal = streams.streamsTotal.toLong(),
      streams365d = streams.streams365d.toLong(),
      streams365dPrev = streams.streams365dPrev.toLong(),
      streams90d = streams.streams90d.toLong(),
      streams90dPrev = streams.streams90dPrev.toLong(),
      streams28d = streams.streams28d.toLong(),
      streams28dPrev = streams.streams28dPrev.toLong(),
      streams7d = streams.streams7d.toLong(),
      streams7dPrev = streams.streams7dPrev.toLong(),
      streams1d = streams.streams1d.toLong(),
      streams1dPrev = streams.streams1dPrev.toLong(),
      discoveryStreamsTotal = streams.discoveryStreamsTotal.toLong(),
      meanPlaybackLength = streams.meanPlaybackLength,
      storeDisplayName = storeEntity.displayName,
      storeColor = storeEntity.color,
      storeIconUrl = storeEntity.iconUrl,
      firstStreamDate = firstStreamDate?.let { Instant.parse(firstStreamDate) }
        ?: Instant.EPOCH,
    )
  }
}

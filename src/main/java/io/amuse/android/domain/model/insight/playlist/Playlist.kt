/*
 * Gson model of one playlist that carries a track on a given dsp, holding playlist identity,
 * owner, follower count and artwork, plus the stream counts nested in PlaylistStreams;
 * toPlaylistEntity converts it into a cached InsightPlaylistEntity.
 */
package io.amuse.android.domain.model.insight.playlist

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.insight.track.TrackMetadata

/**
 * Only firstStreamDate and trackMetadata may be null; the mapper turns a null date into
 * Instant.EPOCH and a null trackMetadata into null track name and cover art.
 */
data class Playlist(
  @SerializedName("dsp") val dsp: String,
  @SerializedName("isrc") val isrc: String,
  @SerializedName("container_sub_type") val containerSubType: String,
  @SerializedName("source_uri") val sourceUri: String,
  @SerializedName("playlist_id") val playlistId: String,
  @SerializedName("playlist_name") val playlistName: String,
  @SerializedName("playlist_owner") val playlistOwner: String,
  @SerializedName("follower_count") val followerCount: Long,
  @SerializedName("image_url") val imageUrl: String,
  @SerializedName("streams") val streams: PlaylistStreams,
  @SerializedName("first_stream_date") val firstStreamDate: String?,
  @SerializedName("track_metadata") val trackMetadata: TrackMetadata?,
)

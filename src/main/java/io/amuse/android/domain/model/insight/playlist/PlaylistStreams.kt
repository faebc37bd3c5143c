/*
 * Gson model of a playlist's stream counts, with an all-time total, a discovery total, and a
 * current and previous figure for the 365, 90, 28, 7 and 1-day windows.
 */
package io.amuse.android.domain.model.insight.playlist

import com.google.gson.annotations.SerializedName

/**
 * Counts arrive as strings and toPlaylistEntity parses each with toLong, while meanPlaybackLength
 * is already a Double and is copied unchanged.
 */
data class PlaylistStreams(
  @SerializedName("streams_total") val streamsTotal: String,
  @SerializedName("streams_365_d") val streams365d: String,
  @SerializedName("streams_365_d_prev") val streams365dPrev: String,
  @SerializedName("streams_90_d") val streams90d: String,
  @SerializedName("streams_90_d_prev") val streams90dPrev: String,
  @SerializedName("streams_28_d") val streams28d: String,
  @SerializedName("streams_28_d_prev") val streams28dPrev: String,
  @SerializedName("streams_7_d") val streams7d: String,
  @SerializedName("streams_7_d_prev") val streams7dPrev: String,
  @SerializedName("streams_1_d") val streams1d: String,
  @SerializedName("streams_1_d_prev") val streams1dPrev: String,  @SerializedName("discovery_streams_total") val discoveryStreamsTotal: String,
  @SerializedName("mean_playback_length") val meanPlaybackLength: Double,
)

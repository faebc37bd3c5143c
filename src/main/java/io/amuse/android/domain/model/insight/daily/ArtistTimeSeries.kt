/*
 * One artist's stream counts for one date as parsed by Gson, with optional isrc and upc and an
 * entry per service.
 */
package io.amuse.android.domain.model.insight.daily

import com.google.gson.annotations.SerializedName

data class ArtistTimeSeries(
    @SerializedName("artist_id") var artistId: String,
    @SerializedName("isrc") var isrc: String? = null,
    @SerializedName("upc") var upc: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("streams") var streams: List<TimeSeriesStream> = emptyList(),
)

/*
 * Holds one artist's daily stream figures, with fields named for the JSON keys Gson reads.
 */
package io.amuse.android.domain.model.insight.daily

import com.google.gson.annotations.SerializedName

data class ArtistDaily(
    @SerializedName("artist_id")
    var artistId: String,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("streams")
    var streams: List<DailyStream> = emptyList(),
)

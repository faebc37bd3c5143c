package io.amuse.android.domain.model.insight.track

import com.google.gson.annotations.SerializedName

/**
 * TrackMetadata - Metadata for the track.
 */
data class TrackMetadata(
    @SerializedName("name") var name: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("release_date") var releaseDate: String? = null,
    @SerializedName("cover_art") var coverArt: String? = null
)

package io.amuse.android.domain.model.insight.release

import com.google.gson.annotations.SerializedName

/**
 * ReleaseMetadata - Metadata for the release.
 */
data class ReleaseMetadata(
    @SerializedName("name") var name: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("cover_art") val coverArt: String? = null
)

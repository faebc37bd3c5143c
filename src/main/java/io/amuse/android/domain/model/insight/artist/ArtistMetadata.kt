/*
 * Holds an artist's name and image as read from JSON; either stays null when absent.
 */
package io.amuse.android.domain.model.insight.artist

import com.google.gson.annotations.SerializedName

data class ArtistMetadata(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
)

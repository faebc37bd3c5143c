/*
 * Sets the YouTube Content ID policy for a track as lowercase strings; valueOf returns null for
 * null or unknown input.
 */
package io.amuse.android.domain.model.track

import com.google.gson.annotations.SerializedName

enum class TrackYoutubeCIDType(val value: String) {
    @SerializedName("none") NONE("none"),
    @SerializedName("block") BLOCK("block"),
    @SerializedName("monetize") MONETIZE("monetize");

    companion object {
        fun valueOf(value: String?) = values().firstOrNull { it.value == value }
    }
}

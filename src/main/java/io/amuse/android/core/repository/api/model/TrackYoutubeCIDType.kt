/*
 * Lists a track's YouTube content ID settings. Gson reads and writes them through the annotations,
 * and the companion lookup matches the same strings.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class TrackYoutubeCIDType(val value: String) {
    @SerializedName("none")
    NONE("none"),

    @SerializedName("block")
    BLOCK("block"),

    @SerializedName("monetize")
    MONETIZE("monetize");

    companion object {
        /**
         * Returns null when no constant's value equals the input, including a null input.
         */
        fun valueOf(value: String?): TrackYoutubeCIDType? {
            return values().find { youtubeCIDType ->
                youtubeCIDType.value == value
            }
        }
    }
}

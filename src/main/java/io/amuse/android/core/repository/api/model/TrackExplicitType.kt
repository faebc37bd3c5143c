/*
 * Maps explicit-content labels between enum constants and their lowercase wire strings.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class TrackExplicitType (val value: String) {
    @SerializedName("none") NONE("none"),
    @SerializedName("explicit") EXPLICIT("explicit"),
    @SerializedName("clean") CLEAN("clean");

    companion object {
        /**
         * Returns null, not an exception, for a null or unmatched string.
         */
        fun valueOf(value: String?): TrackExplicitType? = TrackExplicitType.values().firstOrNull { it.value == value }
    }
}

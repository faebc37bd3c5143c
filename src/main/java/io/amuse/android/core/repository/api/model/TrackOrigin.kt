/*
 * Lists the ways a track can originate, mapping each JSON string to a constant through Gson and to
 * a localized label through string resources.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.misc.getResString

enum class TrackOrigin(val value: String) {

    @SerializedName("original")
    ORIGINAL("original"),

    @SerializedName("cover")
    COVER("cover"),

    @SerializedName("remix")
    REMIX("remix");

    fun toReadable(): String = when (this) {
        ORIGINAL -> getResString(R.string.release_track_origin_lbl_original_title)
        COVER -> getResString(R.string.release_track_origin_lbl_cover_title)
        REMIX -> getResString(R.string.release_track_origin_lbl_remix_title)
        else -> ""
    }

    companion object {
        /**
         * Matches on the stored value, not the constant name, and returns null for null or unknown
         * input; "cover" gives COVER.
         */
        fun valueOf(value: String?): TrackOrigin? = TrackOrigin.values()
            .find { it.value == value }
    }
}

/*
 * Maps each explicit-content level of a track to its serialized string and, inside a composition,
 * to localized title and subtitle text; valueOf turns a stored string back into a level.
 */
package io.amuse.android.domain.model.track

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.gson.annotations.SerializedName
import io.amuse.android.R

/**
 * The value field holds the same lowercase string as the SerializedName key, so Gson and valueOf
 * read one spelling.
 */
enum class TrackExplicitType(val value: String) {
    @SerializedName("none") NONE("none"),
    @SerializedName("explicit") EXPLICIT("explicit"),
    @SerializedName("clean") CLEAN("clean");

    @Composable
    fun getStringDescriptionFromRes(): String {
        return when (this) {
            NONE -> stringResource(R.string.release_track_explicit_lbl_regular_subtitle)
            EXPLICIT -> stringResource(R.string.release_track_explicit_lbl_explicit_lyrics_subtitle)
            CLEAN -> stringResource(R.string.release_track_explicit_lbl_clean_subtitle)
        }
    }

    @Composable
    fun getStringTitleFromRes(): String {
        return when (this) {
            NONE -> stringResource(R.string.release_track_explicit_lbl_regular_title)
            EXPLICIT -> stringResource(R.string.release_track_explicit_lbl_explicit_lyrics_title)
            CLEAN -> stringResource(R.string.release_track_explicit_lbl_clean_title)
        }
    }

    /**
     * Unlike getStringTitleFromRes, NONE yields null here, so callers can omit a label for regular
     * tracks while EXPLICIT and CLEAN reuse the same titles.
     */
    @Composable
    fun getUserSideStringTitleFromRes(): String? {
        return when (this) {
            NONE -> null
            EXPLICIT -> stringResource(R.string.release_track_explicit_lbl_explicit_lyrics_title)
            CLEAN -> stringResource(R.string.release_track_explicit_lbl_clean_title)
        }
    }

    companion object {
        /**
         * Linear search on value; null or a string with different case, such as "Explicit", yields
         * null instead of throwing.
         */
        fun valueOf(value: String?) = values().firstOrNull { it.value == value }
    }
}

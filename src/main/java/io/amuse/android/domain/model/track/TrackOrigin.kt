/*
 * Describes whether a track is original, a cover or a remix, with Gson keys, localized labels for
 * Compose and non-Compose callers, and whether YouTube Content ID applies. getAvailable offers
 * only ORIGINAL and COVER for selection, leaving out the deprecated REMIX, while valueOf still
 * parses all three strings.
 */
package io.amuse.android.domain.model.track

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.util.getResString

enum class TrackOrigin(val value: String) {
    @SerializedName("original")
    ORIGINAL("original"),

    @SerializedName("cover")
    COVER("cover"),

    @SerializedName("remix")
    @Deprecated("Should be removed in design in the next version")
    REMIX("remix");

    @Composable
    fun getResString(): String {
        return when (this) {
            ORIGINAL -> stringResource(R.string.release_track_origin_lbl_original_title)
            COVER -> stringResource(R.string.release_track_origin_lbl_cover_title)
            REMIX -> stringResource(R.string.release_track_origin_lbl_remix_title)
        }
    }

    @Composable
    fun getStringDescriptionFromRes(): String {
        return when (this) {
            ORIGINAL -> stringResource(R.string.release_track_origin_lbl_original_subtitle)
            COVER -> stringResource(R.string.release_track_origin_lbl_cover_subtitle)
            REMIX -> stringResource(R.string.release_track_origin_lbl_remix_subtitle)
        }
    }

    /**
     * Resolves the same title resources as getResString.
     */
    @Composable
    fun getStringFromRes(): String {
        return when (this) {
            ORIGINAL -> stringResource(R.string.release_track_origin_lbl_original_title)
            COVER -> stringResource(R.string.release_track_origin_lbl_cover_title)
            REMIX -> stringResource(R.string.release_track_origin_lbl_remix_title)
        }
    }

    fun isYoutubeContentIdAvailable(): Boolean {
        return when (this) {
            REMIX, COVER -> {
                true
            }

            ORIGINAL -> {
                false
            }
        }
    }

    /**
     * Gives the same titles as getResString through the util helper instead of stringResource, so
     * it is not marked Composable; the qualified name refers to that top-level helper, not to the
     * member getResString.
     */
    fun toReadable(): String {
        return when (this) {
            ORIGINAL -> io.amuse.android.util.getResString(R.string.release_track_origin_lbl_original_title)
            COVER -> io.amuse.android.util.getResString(R.string.release_track_origin_lbl_cover_title)
            REMIX -> io.amuse.android.util.getResString(R.string.release_track_origin_lbl_remix_title)
        }
    }

    companion object {
        fun getAvailable(): List<TrackOrigin> {
            return listOf(ORIGINAL, COVER)
        }

        fun valueOf(origin: String?): TrackOrigin? {
            // Null or unmatched strings give null; "remix" still parses here even though
            // getAvailable omits REMIX.
            return entries.find { it.value == origin }
        }
    }
}

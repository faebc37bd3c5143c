/*
 * Companion helpers for release screens. They format dates, map a numeric release type to a label,
 * give original release date bounds from DateTimeUtils and compare a track with an earlier one for
 * ISRC reuse.
 */
package io.amuse.android.presentation.screens.release_builder

import android.content.Context
import io.amuse.android.R
import io.amuse.android.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date

class UtilsRB {

    companion object {
        /**
         * No Locale is passed, so weekday and month names follow the device's default locale. Both
         * formatters are shared by every caller.
         */
        val releaseDateFormatter = SimpleDateFormat("EEEE, dd MMMM yyyy")
        val releaseShortDateFormatter = SimpleDateFormat("EEE dd MMM yyyy")

        val DISABLED_COUNTRIES = listOf("US", "CA", "MX", "PK", "IN")
        private val DISABLED_STORES = listOf(3, 6)

        fun getReadableReleaseType(context: Context, releaseType: Int): String = when {
            // Thresholds on the raw number: 3 or less, including zero and negatives, gives the
            // single label, 5 gives the EP label and 7 or more gives the album label.
            releaseType <= 3 -> context.getString(R.string.core_lbl_single)
            releaseType in 4..6 -> context.getString(R.string.core_lbl_ep)
            else -> context.getString(R.string.core_lbl_album)
        }

        /**
         * A null date gives null instead of a formatted string.
         */
        fun formatReleaseDateShort(date: Date?): String? {
            date?.let {
                return releaseShortDateFormatter.format(date)
            } ?: return null
        }

        fun generateMinOriginalReleaseDate(): Date = DateTimeUtils.minimumOriginalReleaseDate().toDate()

        fun generateMaxOriginalDate(): Date = DateTimeUtils.maximumOriginalReleaseDate().toDate()


        fun isIsrcReUsableWarning(
            name: String,
            version: String,
            explicitType: String,
            isrc: String,
            namePrev: String,
            versionPrev: String,
            explicitTypePrev: String,
            isrcPrev: String
        ): Boolean {
            // Name, version and explicit type are compared ignoring case. For example, "Song" vs
            // "song" with the same version and explicit type and ISRCs "X1" vs "X2" gives true. An
            // empty earlier ISRC or matching ISRCs give false.
            return name.isNotEmpty()
                    && isrcPrev.isNotEmpty()
                    && name.equals(namePrev, ignoreCase = true)
                    && version.equals(versionPrev, ignoreCase = true)
                    && explicitType.equals(explicitTypePrev, ignoreCase = true)
                    && !isrc.equals(isrcPrev, ignoreCase = true)
        }

        private var SUPPORTED_LANGUAGES = arrayOf(
            "af", "ar", "bn", "bg", "hr", "cs", "da", "nl", "en", "et", "fi", "fr", "de", "el", "he",
            "hi", "hu", "is", "id", "ga", "it", "ja", "kk", "ko", "lo", "la", "lv", "lt", "ms", "no",
            "pa", "fa", "pl", "pt", "ro", "ru", "sa", "sk", "sl", "sv", "tl", "ta", "te", "th", "tr",
            "uk", "ur", "vi", "zu", "es"
        )
    }
}

/*
 * Keeps shared constants and helpers in a companion object, so callers use them without an
 * instance. Date helpers either format through shared SimpleDateFormat instances or pass on bounds
 * from DateTimeUtils, while the release-type and ISRC helpers depend only on their arguments.
 */
package io.amuse.android.ui.screens.release_builder

import android.content.Context
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date

class UtilsRB {
    companion object {

        /**
         * Full weekday, two-digit day, full month name and four-digit year, using the default
         * locale at class load; the short form abbreviates weekday and month.
         */
        val releaseDateFormatter = SimpleDateFormat("EEEE, dd MMMM yyyy")
        val releaseShortDateFormatter = SimpleDateFormat("EEE dd MMM yyyy")

        val DISABLED_COUNTRIES = listOf("US", "CA", "MX", "PK", "IN")
        private val DISABLED_STORES = listOf(3, 6)

        private var SUPPORTED_LANGUAGES = arrayOf(
            "af",
            "ar",
            "bn",
            "bg",
            "hr",
            "cs",
            "da",
            "nl",
            "en",
            "et",
            "fi",
            "fr",
            "de",
            "el",
            "he",
            "hi",
            "hu",
            "is",
            "id",
            "ga",
            "it",
            "ja",
            "kk",
            "ko",
            "lo",
            "la",
            "lv",
            "lt",
            "ms",
            "no",
            "pa",
            "fa",
            "pl",
            "pt",
            "ro",
            "ru",
            "sa",
            "sk",
            "sl",
            "sv",
            "tl",
            "ta",
            "te",
            "th",
            "tr",
            "uk",
            "ur",
            "vi",
            "zu",
            "es"
        )

        /**
         * Thresholds are inclusive: up to 3 gives the single label, 4 to 6 the EP label, above 6
         * the album label; for example 5 gives EP, and zero or negative values fall into single.
         */
        fun getReadableReleaseType(context: Context, releaseType: Int): String {
            return when {
                releaseType <= 3 -> {
                    Sydalio.getStringNoDefaultValue(context, R.string.core_lbl_single)
                }
                releaseType <= 6 -> {
                    Sydalio.getStringNoDefaultValue(context, R.string.core_lbl_ep)
                }
                else -> {
                    Sydalio.getStringNoDefaultValue(context, R.string.core_lbl_album)
                }
            }
        }

        /**
         * A null date gives null rather than an empty string.
         */
        fun formatReleaseDateShort(date: Date?): String? {
            return if (date != null) {
                releaseShortDateFormatter.format(date)
            } else null
        }

        /**
         * Both bound helpers only convert the DateTimeUtils values with toDate.
         */
        fun generateMinOriginalReleaseDate(): Date {
            return DateTimeUtils.minimumOriginalReleaseDate().toDate()
        }

        fun generateMaxOriginalDate(): Date {
            return DateTimeUtils.maximumOriginalReleaseDate().toDate()
        }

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
            // True when name, version and explicit type equal the previous values ignoring case
            // but the ISRC differs; for example "Song", "", "clean", "B2" against "song", "",
            // "CLEAN", "A1" is true. An empty current name or empty previous ISRC gives false,
            // while an empty current ISRC against "A1" gives true.
            return name.isNotEmpty() &&
                    isrcPrev.isNotEmpty() &&
                    name.equals(namePrev, true) &&
                    version.equals(versionPrev, true) &&
                    explicitType.equals(explicitTypePrev, true) &&
                    !isrc.equals(isrcPrev, true)

        }
    }

}

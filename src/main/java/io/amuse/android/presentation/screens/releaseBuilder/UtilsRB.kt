/*
 * Collects release-builder helpers: date formatters, country and store lists, a release-type label
 * lookup and a check for whether a track's ISRC looks unexpectedly changed. The original-release
 * date bounds come from DateTimeUtils and are converted to java.util.Date for callers.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import android.content.Context
import androidx.annotation.StringRes
import io.amuse.android.R
import io.amuse.android.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date

object UtilsRB {

    /**
     * Formatters use the device's default locale, so day and month names follow it.
     */
    val releaseDateFormatter = SimpleDateFormat("EEEE, dd MMMM yyyy")
    private val releaseShortDateFormatter = SimpleDateFormat("EEE dd MMM yyyy")
    val datePickerFormatter = SimpleDateFormat("MMM d, yyyy")

    val DISABLED_COUNTRIES = listOf("US", "CA", "MX", "PK", "IN")

    private val DISABLED_STORES = listOf(3, 6)

    private var SUPPORTED_LANGUAGES = arrayOf(
        "af", "ar", "bn", "bg", "hr", "cs", "da", "nl", "en", "et", "fi", "fr", "de", "el", "he", "hi", "hu", "is",
        "id", "ga", "it", "ja", "kk", "ko", "lo", "la", "lv", "lt", "ms", "no", "pa", "fa", "pl", "pt", "ro", "ru", "sa",
        "sk", "sl", "sv", "tl", "ta", "te", "th", "tr", "uk", "ur", "vi", "zu", "es",
    )

    fun formatReleaseDateShort(date: Date?): String? {
        // A null date gives null rather than a formatted string.
        return date?.let(releaseShortDateFormatter::format)
    }

    fun generateMaxOriginalDate(): Date {
        return DateTimeUtils.maximumOriginalReleaseDate().toDate()
    }

    fun generateMinOriginalReleaseDate(): Date {
        return DateTimeUtils.minimumOriginalReleaseDate().toDate()
    }

    /**
     * The branches are tested in order, so type 2 returns the single label, 5 the EP label, and 7
     * or higher the album label.
     */
    fun getReadableReleaseType(context: Context, type: Int): String {
        @StringRes
        val res = when {
            type <= 3 -> R.string.core_lbl_single
            type <= 6 -> R.string.core_lbl_ep
            else -> R.string.core_lbl_album
        }
        return context.getString(res)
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
        // Warns only when a name is entered and a previous ISRC exists. For example, name "Song"
        // against "song", with the same version and explicit type, and ISRC "A1" against "B2",
        // gives true.
        if (name.isNotEmpty() && isrcPrev.isNotEmpty()) {
            return name.equals(namePrev, ignoreCase = true)
                    && version.equals(versionPrev, ignoreCase = true)
                    && explicitType.equals(explicitTypePrev, ignoreCase = true)
                    && !isrc.equals(isrcPrev, ignoreCase = true)
        } else {
            return false
        }
    }

}

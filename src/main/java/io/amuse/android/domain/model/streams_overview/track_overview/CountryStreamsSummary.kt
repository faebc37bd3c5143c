package io.amuse.android.domain.model.streams_overview.track_overview

import java.util.Locale

/**
 * Data class to hold country streams summary data
 */
data class CountryStreamsSummary(
    var country: String? = null,
    var streams7d: Long = 0L,
    var streams7dPrev: Long = 0L,
    var streamsTotal: Long = 0L,
    var coverArtUrl: String? = null,
    var trackName: String? = null
) {
    /**
     * Convenience method to get country emoji flag
     */
    val countryEmoji: String?
        get() {
            country?.takeIf { it.length == 2 }?.let { countryCode ->
                val code = Locale("", countryCode).country.uppercase(Locale.getDefault())
                // Map 'A'..'Z' onto the regional indicator symbols
                val firstLetter = Character.codePointAt(code, 0) - 65 + 127462
                // For example, "SE": 'S' is 83, so 83 - 65 + 127462 = 127480. Two such code points
                // together render as the country's flag.
                val secondLetter = Character.codePointAt(code, 1) - 65 + 127462
                return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
            }
            // Null countries and codes that are not exactly two characters long get no flag.
            return null
        }

    /**
     * Calculate percentage change from previous period
     */
    val percentageChange: Double
        get() {
            // With no previous streams the change is reported as 0.0, which avoids dividing by
            // zero. For example, 150 now against 100 before gives 50.0.
            return if (streams7dPrev > 0) {
                ((streams7d - streams7dPrev).toDouble() / streams7dPrev) * 100
            } else {
                0.0
            }
        }
}

/*
 * Holds stream counts for one country and derives a flag emoji and a week-over-week percentage
 * change from them. coverArtUrl and trackName are transient, so Gson skips them when reading or
 * writing JSON.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.jvm.Transient

data class CountryStreamsSummaryModel(
    var country: String? = null,
    @SerializedName("streams_7d") var streams7d: Long = 0,
    @SerializedName("streams_7d_prev") var streams7dPrev: Long = 0,
    var streamsTotal: Long = 0,
    @Transient var coverArtUrl: String? = null,
    @Transient var trackName: String? = null
) {
    // Builds a flag emoji from the two-letter country code using regional indicator symbols
    fun getCountryEmoji(): String? {
        // A null code, or one not exactly two characters long, gives null.
        if (country == null || country?.length != 2) return null
        val countryCode = Locale("", country).country.uppercase(Locale.getDefault())
        // Shifts each letter from 'A' into the regional indicator range, so "se" becomes two code
        // points that render together as a flag.
        val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }

    val percentageChange: Double
        get() = when {
            // A zero or negative previous week gives 0.0 instead of dividing by zero; 150 against
            // 100 gives 50.0.
            streams7dPrev <= 0 -> 0.0
            else -> ((streams7d - streams7dPrev).toDouble() / streams7dPrev) * 100
        }
}

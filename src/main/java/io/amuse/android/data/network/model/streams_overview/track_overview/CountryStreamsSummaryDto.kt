/*
 * Holds one country's weekly and total stream counts as read by Gson, plus a cover art URL and
 * track name marked transient so Gson skips them. Getters compute the weekly percentage change and
 * a regional indicator pair from the country code on each access.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class CountryStreamsSummaryDto(

    var country: String? = null,
    @SerializedName("streams_7d")
    var streams7d: Long = 0L,
    @SerializedName("streams_7d_prev")
    var streams7dPrev: Long = 0L,
    var streamsTotal: Long = 0L,

    @Transient
    var coverArtUrl: String? = null,
    @Transient
    var trackName: String? = null

) {

    val percentageChange: Double
        get() {
            // Prevent divide by zero
            val prev = streams7dPrev
            // Example: 150 this week against 100 before gives (150 - 100) / 100.0 * 100 = 50.0; a
            // previous count of zero or less gives 0.0.
            return if (prev > 0) {
                val delta = streams7d - prev
                val percentage = delta / prev.toDouble()
                percentage * 100
            } else {
                // TODO should we pass back null here instead?
                0.0
            }
        }

    val countryEmoji: String?
        get() {
            if (country != null && country?.length == 2) {
                val locale = Locale("", country!!)

                // Map each ASCII letter of the country code onto its regional indicator symbol
                val countryCodeNumberL = (locale.country).uppercase(Locale.getDefault()).codePointAt(0)
                // Each letter is shifted from 'A' onto the regional indicator block, so 'S' (0x53)
                // becomes 0x1F1E6 + 0x12 = 0x1F1F8.
                val firstDigit = countryCodeNumberL - 0x0041 + 0x1F1E6
                val countryCodeNumberG = (locale.country).uppercase(Locale.getDefault()).codePointAt(1)
                val secondDigit = countryCodeNumberG - 0x0041 + 0x1F1E6

                return String(Character.toChars(firstDigit)) + String(
                    Character.toChars(
                        secondDigit
                    )
                )
            }
            return null
        }

}

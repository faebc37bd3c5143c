/*
 * One provider's stream counts for this week, the previous week and all time, with the latest data
 * date, plus the derived weekly change.
 */
package io.amuse.android.data.network.model.streams_overview.track_overview

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StreamsSummaryProviderDto(
    @SerializedName("streams_7d")
    var streams7d: Long = 0L,
    @SerializedName("streams_7d_prev")
    var streams7dPrev: Long = 0L,
    var streamsTotal: Long = 0L,
    var mostRecentDate: Date? = null,
) {
    val percentageChange: Double
        get() {
            // Prevent divide by zero
            val prev = streams7dPrev
            // Example: 80 now against 100 before gives -20 / 100.0 * 100 = -20.0; with no previous
            // streams the result is 0.0.
            return if (prev > 0) {
                val delta = streams7d - prev
                val percentage = delta / prev.toDouble()
                percentage * 100
            } else {
                // TODO should we pass back null here instead?
                0.0
            }
        }
}

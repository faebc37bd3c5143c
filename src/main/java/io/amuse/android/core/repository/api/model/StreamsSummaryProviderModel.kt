package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StreamsSummaryProviderModel(
    @SerializedName("streams_7d") var streams7d: Long = 0,
    @SerializedName("streams_7d_prev") var streams7dPrev: Long = 0,
    var streamsTotal: Long = 0,
    var mostRecentDate: Date? = null,
) {
    // Change against the previous 7 days in percent; 0 when there were no previous streams
    val percentageChange: Double
        get() = if (streams7dPrev <= 0) {
            // Zero or negative previous streams give 0 rather than dividing by zero.
            0.0
        } else {
            // Division is done in Double so small changes keep their fraction, e.g. 150 against
            // 120 gives 25.0.
            100 * ((streams7d - streams7dPrev).toDouble() / streams7dPrev)
        }
}

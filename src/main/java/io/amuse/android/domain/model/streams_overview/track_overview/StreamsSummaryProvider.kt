/*
 * Holds one provider's stream counts and derives the percentage change of the latest seven days
 * against the previous seven.
 */
package io.amuse.android.domain.model.streams_overview.track_overview

import java.util.Date

data class StreamsSummaryProvider(
    var streams7d: Long = 0,
    var streams7dPrev: Long = 0,
    var streamsTotal: Long = 0,
    var mostRecentDate: Date? = null,
) {
    fun getPercentageChange(): Double {
        // For example, 150 now against 100 before gives 50.0; no previous streams gives 0.0
        // instead of dividing by zero.
        return if (streams7dPrev > 0) {
            ((streams7d - streams7dPrev).toDouble() / streams7dPrev.toDouble()) * 100
        } else {
            0.0
        }
    }
}

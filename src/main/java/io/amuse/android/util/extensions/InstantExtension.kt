package io.amuse.android.util.extensions

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone

// Takes the UTC date, goes back the given days and returns the start of that day in the system zone.
fun Instant.minusDays(days: Int): Instant {
    // The day is cut in UTC but starts at midnight in the system zone, so the result can differ
    // from this instant by more than whole days.
    return this.atZone(TimeZone.getTimeZone(ZoneOffset.UTC).toZoneId())
        .toLocalDate()
        .minusDays(days.toLong())
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
}

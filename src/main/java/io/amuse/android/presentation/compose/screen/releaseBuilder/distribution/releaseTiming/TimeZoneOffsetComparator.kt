/*
 * Orders time zones by their current offset from UTC, smallest offset first, for sorting zone
 * lists.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import java.util.Comparator

import kotlin.comparisons.compareValues

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

internal class TimeZoneOffsetComparator : Comparator<TimeZone> {
    override fun compare(a: TimeZone, b: TimeZone): Int {
        // The current instant is read separately for each side, so a comparison made during an
        // offset transition may use two slightly different moments.
        return compareValues(a.offsetAt(Clock.System.now()).totalSeconds, b.offsetAt(Clock.System.now()).totalSeconds)
    }
}

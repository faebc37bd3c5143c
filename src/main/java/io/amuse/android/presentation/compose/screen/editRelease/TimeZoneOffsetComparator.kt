/*
 * Orders time zones by their UTC offset in seconds at the current instant, so UTC-05:00 (-18000)
 * sorts before UTC+01:00 (3600).
 */
package io.amuse.android.presentation.compose.screen.editRelease

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

public class TimeZoneOffsetComparator : Comparator<TimeZone> {
  override fun compare(a: TimeZone, b: TimeZone): Int = compareValues(
      a.offsetAt(Clock.System.now()).totalSeconds,
      b.offsetAt(Clock.System.now()).totalSeconds
  )
}

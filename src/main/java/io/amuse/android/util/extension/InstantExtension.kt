/*
 * Instant helpers for calendar-day checks in a time zone and for subtracting calendar units in
 * UTC. They also offer comparisons against a nullable instant, where the result for null depends
 * on the function's name.
 */
package io.amuse.android.util.extension

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

/**
 * Calendar dates are compared, not a 24-hour window: 23:59 yesterday compared with 00:01 today
 * gives false.
 */
fun Instant.isToday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
 val nowLocalDate = Clock.System.now()
  .toLocalDateTime(timeZone).date
 val instantLocalDate =
  toLocalDateTime(timeZone).date
 return instantLocalDate == nowLocalDate
}

/**
 * Calendar arithmetic uses UTC, so month lengths and leap years follow the UTC date.
 */
fun Instant.minusYears(years: Int) = minus(years, DateTimeUnit.YEAR, TimeZone.UTC)

fun Instant.minusMonths(months: Int) = minus(months, DateTimeUnit.MONTH, TimeZone.UTC)

fun Instant.minusDays(days: Int) = minus(days, DateTimeUnit.DAY, TimeZone.UTC)

fun Instant.isAfterNotNull(other: Instant?): Boolean {
 // The NotNull variants return false for null; isBeforeOrNull returns true.
 if (other == null) return false
 return this > other
}

fun Instant.isBeforeNotNull(other: Instant?): Boolean {
 if (other == null) return false
 return this < other
}

/**
 * The JVM name avoids a clash with the extension above, which compiles to the same static
 * signature; a null instant gives false.
 */
@JvmName("isBeforeNotNullOf")
fun isBeforeNotNull(instant: Instant?, other: Instant?): Boolean =
 instant?.isBeforeNotNull(other) ?: false

fun Instant.isBeforeOrNull(other: Instant?): Boolean {
 if (other == null) return true
 return this < other
}

fun Instant.isSameOrAfterNotNull(other: Instant?): Boolean {
 if (other == null) return false
 return this >= other
}

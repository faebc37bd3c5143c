/*
 * Computes release-date bounds from a given day. The minimum and suggested dates add a
 * tier-dependent number of days, the edit dates add plusEditDays, and the maximum adds plusMonths
 * months. When no day is passed, it defaults to today in the system time zone, so passing one
 * explicitly makes results repeatable. minDate and suggestedDate perform the same computation.
 */
package io.amuse.android.domain.redux.util

import io.amuse.android.domain.model.user.Tier
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

class ReleaseDateCalculator(
    val plusDays: Int,
    val plusDaysPro: Int,
    val plusDaysBoost: Int,
    private val plusEditDays: Int,
    private val plusMonths: Int
) {

    /**
     * Converts an instant to the wall-clock date and time in the given zone.
     */
    fun dateTimeInTimezone(instant: Instant, timeZone: TimeZone): LocalDateTime =
        instant.toLocalDateTime(timeZone)

    fun minDate(
        today: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
        tier: Tier
    ): LocalDate {
        // The when has no else branch, so adding a Tier value stops this from compiling until it
        // is mapped.
        val daysToDate = when (tier) {
            Tier.PRO -> plusDaysPro
            Tier.BOOST -> plusDaysBoost
            Tier.FREE -> plusDays
        }
        return today.plus(DatePeriod(days = daysToDate))
    }

    fun suggestedDate(
        today: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
        tier: Tier
    ): LocalDate {
        val daysToDate = when (tier) {
            Tier.PRO -> plusDaysPro
            Tier.BOOST -> plusDaysBoost
            Tier.FREE -> plusDays
        }
        return today.plus(DatePeriod(days = daysToDate))
    }

    fun minEditDate(today: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())): LocalDate =
        today.plus(DatePeriod(days = plusEditDays))

    /**
     * Month addition keeps the day of month, clamped to the last day when the target month is
     * shorter.
     */
    fun maxDate(today: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())): LocalDate =
        today.plus(DatePeriod(months = plusMonths))

    fun suggestedEditDate(
        date: LocalDate?,
        today: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
    ): LocalDate? {
        // If the date falls before today plus plusEditDays, that earliest edit day is returned.
        // For example, with plusEditDays 3, a date 2 days ahead becomes 3 days ahead. Later dates
        // and null pass through unchanged.
        val daysUntilToday = date?.daysUntil(today)
        val todayAmuse = today.plus(DatePeriod(days = plusEditDays))
        return if (daysUntilToday != null && date != null && todayAmuse > date) todayAmuse else date
    }
}

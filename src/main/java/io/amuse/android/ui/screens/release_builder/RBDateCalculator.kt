/*
 * Computes the date limits for picking or editing a release date, counted in days from a UTC
 * calendar day that defaults to today. The offset is plusDays for non-pro, plusDaysProDefault for
 * pro and plusDaysPriority for pro priority; minDate, suggestedDate and adjustDate all pick it the
 * same way. Suggested dates for pro accounts and for edits are pushed forward to a Friday and
 * carry the current local time of day.
 */
package io.amuse.android.ui.screens.release_builder

import io.amuse.android.util.DateTimeUtils
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class RBDateCalculator(
    val plusDays: Int = 28,
    val plusDaysProDefault: Int = 21,
    val plusDaysPriority: Int = 14,
    private val plusEditDays: Int = 10,
    private val plusMonths: Int = 6,
) {

    fun minDate(
        today: LocalDate = LocalDate(DateTimeZone.UTC),
        isPriority: Boolean,
        isPro: Boolean,
    ): Date {
        // With the defaults this is today plus 28 days for non-pro, 21 for pro and 14 for pro
        // priority, with no weekday snapping.
        val getBetterDate = today.plusDays(
            if (isPro) {
                if (isPriority) plusDaysPriority else plusDaysProDefault
            } else {
                plusDays
            },
        )
        return getBetterDate.toDate()
    }

    /**
     * withDayOfWeek stays inside the ISO week (Monday to Sunday), so a date six months out that
     * lands on a Saturday or Sunday moves back to the Friday before it.
     */
    fun maxDate(
        today: LocalDate = LocalDate(DateTimeZone.UTC),
        isPro: Boolean,
    ): Date {
        // pro: max +6months on friday
        // normal: same as pro
        return today
            .plusMonths(plusMonths)
            .withDayOfWeek(DateTimeConstants.FRIDAY)
            .toDate()
    }

    fun suggestedDate(
        today: LocalDate = LocalDate(DateTimeZone.UTC),
        isPriority: Boolean,
        isPro: Boolean,
    ): Date {
        var date = today.plusDays(
            if (isPro) {
                if (isPriority) plusDaysPriority else plusDaysProDefault
            } else {
                plusDays
            },
        )

        if (isPro) {
            // Monday to Friday move forward within the week and Saturday or Sunday go to next
            // week's Friday, so the result is never before the offset. For example, pro
            // non-priority from a Monday: +21 lands on a Monday, then +4 gives a Friday 25 days
            // out.
            date = if (date.dayOfWeek <= DateTimeConstants.FRIDAY) {
                date.withDayOfWeek(DateTimeConstants.FRIDAY)
            } else {
                date.plusWeeks(1).withDayOfWeek(DateTimeConstants.FRIDAY)
            }
        }

        // Keeps the calendar day but takes the device's current time of day, whereas minDate
        // returns the start of the day.
        return date.toLocalDateTime(LocalTime.fromCalendarFields(Calendar.getInstance())).toDate()
    }

    fun minEditDate(
        today: LocalDate = LocalDate(DateTimeZone.UTC),
    ): Date {
        return today.plusDays(plusEditDays).toDate()
    }

    fun suggestedEditDate(
        previous: Date,
        today: LocalDate = LocalDate(DateTimeZone.UTC),
    ): Date {
        var date = previous
        val selectedDate = LocalDate(previous, DateTimeZone.UTC)
        val difference = DateTimeUtils.getDaysBetween(today.toDate(), selectedDate.toDate())

        // Only a previous date within plusEditDays of today, as counted by getDaysBetween, is
        // replaced; otherwise previous is returned as given, time included.
        if (difference <= plusEditDays) {
            val getBetterDate = today.plusDays(plusEditDays)
            // Same Friday rule as suggestedDate: it stays in this week up to Friday, otherwise it
            // moves to next week's Friday.
            val getBetterDateOnFriday =
                if (getBetterDate.dayOfWeek <= DateTimeConstants.FRIDAY) {
                    getBetterDate.withDayOfWeek(DateTimeConstants.FRIDAY)
                } else {
                    getBetterDate
                        .plusWeeks(1)
                        .withDayOfWeek(DateTimeConstants.FRIDAY)
                }

            date = getBetterDateOnFriday.toLocalDateTime(
                LocalTime.fromCalendarFields(
                    Calendar.getInstance(),
                ),
            ).toDate()
        }

        return date
    }

    fun adjustDate(
        selectedDate: Date,
        isPriority: Boolean,
        isPro: Boolean,
        today: LocalDate = LocalDate(DateTimeZone.UTC),
    ): Boolean {
        val adjustWeeks = if (isPro) {
            if (isPriority) plusDaysPriority else plusDaysProDefault
        } else {
            plusDays
        }

        val daysDiff = today.toDate().time - selectedDate.time
        // Negated so that a selected date after today's start gives a positive count; toDays
        // truncates, so 27 days and 23 hours counts as 27.
        val daysBetween = -TimeUnit.MILLISECONDS.toDays(daysDiff)
        // True means the date is closer than the required offset, for example 20 days ahead for
        // non-pro gives 20 < 28.
        val adjusted = daysBetween < adjustWeeks
        return adjusted
    }
}

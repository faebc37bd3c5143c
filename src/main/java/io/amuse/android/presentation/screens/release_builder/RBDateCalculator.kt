/*
 * Computes release-date limits and suggestions from a UTC "today" and a lead time in days chosen
 * by tier and priority. Every method takes today as a defaulted parameter, so a fixed day can be
 * passed in. minDate, suggestedDate and adjustDate use the same tier lookup, so the earliest date
 * offered and the too-early check agree. Suggested dates for PRO and BOOST, and edit suggestions,
 * are moved onto a Friday.
 */
package io.amuse.android.presentation.screens.release_builder

import io.amuse.android.domain.model.user.Tier
import io.amuse.android.util.DateTimeUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * All defaults are day counts except plusMonths. plusDays is the FREE lead time and ignores the
 * priority flag, while PRO and BOOST each have a default lead and a priority lead.
 */
class RBDateCalculator(
    val plusDays: Int = 28,
    private val plusDaysProDefault: Int = 21,
    val plusDaysProPriority: Int = 10,
    private val plusDaysBoostDefault: Int = 21,
    val plusDaysBoostPriority: Int = 14,
    private val plusEditDays: Int = 10,
    private val plusMonths: Int = 6
) {

    fun minDate(today: LocalDate = LocalDate(DateTimeZone.UTC), priority: Boolean, tier: Tier): Date {
        val calculatedPlusDays = when (tier) {
            Tier.PRO -> if (priority) { plusDaysProPriority } else { plusDaysProDefault }
            Tier.BOOST -> if (priority) { plusDaysBoostPriority } else { plusDaysBoostDefault }
            Tier.FREE -> plusDays
        }
        return today.plusDays(calculatedPlusDays).toDate()
    }

    fun maxDate(today: LocalDate = LocalDate(DateTimeZone.UTC)): Date {
        // Joda's withDayOfWeek stays inside the same Monday-to-Sunday week. A six-month mark that
        // falls on a weekend moves back to that week's Friday, and one on a Monday moves forward
        // four days.
        return today.plusMonths(plusMonths).withDayOfWeek(DateTimeConstants.FRIDAY).toDate()
    }

    fun suggestedDate(today: LocalDate = LocalDate(DateTimeZone.UTC), priority: Boolean, tier: Tier): Date {
        val calculatedPlusDays = when (tier) {
            Tier.PRO -> if (priority) { plusDaysProPriority } else { plusDaysProDefault }
            Tier.BOOST -> if (priority) { plusDaysBoostPriority } else { plusDaysBoostDefault }
            Tier.FREE -> plusDays
        }
        val suggestedLocalDate = today.plusDays(calculatedPlusDays)
        val suggestedDateOfWeek = when {
            tier == Tier.PRO || tier == Tier.BOOST -> when {
                // Monday to Friday move to that week's Friday, and Saturday or Sunday move to the
                // next week's Friday. Example: PRO default from a Monday adds 21 days and lands on
                // a Monday, which then moves to Friday at 25 days.
                suggestedLocalDate.dayOfWeek <= DateTimeConstants.FRIDAY -> suggestedLocalDate.withDayOfWeek(DateTimeConstants.FRIDAY)
                else -> suggestedLocalDate.plusWeeks(1).withDayOfWeek(DateTimeConstants.FRIDAY)
            }
            else -> suggestedLocalDate
        }
        // The date takes the current clock time from a default-zone Calendar instead of midnight.
        return suggestedDateOfWeek.toLocalDateTime(LocalTime.fromCalendarFields(Calendar.getInstance())).toDate()
    }

    fun minEditDate(today: LocalDate = LocalDate(DateTimeZone.UTC)): Date {
        return today.plusDays(plusEditDays).toDate()
    }

    fun suggestedEditDate(previous: Date, today: LocalDate = LocalDate(DateTimeZone.UTC)): Date {
        val releaseDate = LocalDate(previous, DateTimeZone.UTC)
        val difference = DateTimeUtils.getDaysBetween(today.toDate(), releaseDate.toDate())
        // A new Friday-aligned date is suggested only when DateTimeUtils' day count to the release
        // is plusEditDays or less. A later release date is returned as it is.
        return if (difference <= plusEditDays) {
            val suggestedLocalDate = today.plusDays(plusEditDays)
            val suggestedDateOfWeek = when {
                suggestedLocalDate.dayOfWeek <= DateTimeConstants.FRIDAY -> suggestedLocalDate.withDayOfWeek(DateTimeConstants.FRIDAY)
                else -> suggestedLocalDate.plusWeeks(1).withDayOfWeek(DateTimeConstants.FRIDAY)
            }
            return suggestedDateOfWeek.toLocalDateTime(LocalTime.fromCalendarFields(Calendar.getInstance())).toDate()
        } else {
            previous
        }
    }

    // True when the selected date lies closer than the tier's minimum lead time
    fun adjustDate(selectedDate: Date, priority: Boolean, tier: Tier, today: LocalDate = LocalDate(DateTimeZone.UTC)): Boolean {
        val calculatedPlusDays: Int = when (tier) {
            Tier.PRO -> when (priority) {
                true -> plusDaysProPriority
                false -> plusDaysProDefault
            }
            Tier.BOOST -> when (priority) {
                true -> plusDaysBoostPriority
                false -> plusDaysBoostDefault
            }
            Tier.FREE -> plusDays
        }
        // today minus selected is negated into whole days ahead, truncated toward zero. Example: a
        // date 15 days ahead with the PRO default of 21 gives 15 < 21, so true, and any past date
        // also gives true.
        return -TimeUnit.MILLISECONDS.toDays(today.toDate().time - selectedDate.time) < calculatedPlusDays
    }
}

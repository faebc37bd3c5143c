/*
 * Works out tier-dependent release date limits and suggestions, each "today" defaulting to the
 * current UTC date. FREE always uses plusDays. PRO and BOOST use their priority offsets for the
 * minimum and suggested dates, while their default offsets matter only in adjustDate. Edits have
 * their own minimum and a Friday-based suggestion.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import io.amuse.android.domain.model.user.Tier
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
    private val plusDaysProDefault: Int = 21,
    val plusDaysProPriority: Int = 10,
    private val plusDaysBoostDefault: Int = 21,
    val plusDaysBoostPriority: Int = 14,
    private val plusEditDays: Int = 10,
    private val plusMonths: Int = 12,
) {

    /**
     * Returns true when selectedDate is fewer than daysToAdd whole days after today. For a FREE
     * user, 20 days ahead gives a difference of -20 days, and 20 < 28 returns true, while 30 days
     * ahead returns false.
     */
    fun adjustDate(selectedDate: Date, priority: Boolean, tier: Tier, today: LocalDate = LocalDate(
        DateTimeZone.UTC)): Boolean {
        val daysToAdd = when (tier) {
            Tier.PRO -> if (priority) plusDaysProPriority else plusDaysProDefault
            Tier.BOOST -> if (priority) plusDaysBoostPriority else plusDaysBoostDefault
            Tier.FREE -> plusDays
        }

        val differenceInMillis = today.toDate().time - selectedDate.time
        return -TimeUnit.MILLISECONDS.toDays(differenceInMillis) < daysToAdd
    }

    fun maxDate(today: LocalDate = LocalDate(DateTimeZone.UTC)): Date {
        return today.plusMonths(plusMonths).toDate()
    }

    /**
     * For example, PRO gives today plus 10 days, BOOST today plus 14 and FREE today plus 28.
     */
    fun minDate(today: LocalDate = LocalDate(DateTimeZone.UTC), tier: Tier): Date {
        val plusedDays = when (tier) {
            Tier.PRO -> plusDaysProPriority
            Tier.BOOST -> plusDaysBoostPriority
            Tier.FREE -> plusDays
        }

        return today.plusDays(plusedDays).toDate()
    }

    fun minEditDate(today: LocalDate = LocalDate(DateTimeZone.UTC)): Date {
        return today.plusDays(plusEditDays).toDate()
    }

    /**
     * It uses the same offsets as minDate but attaches the current local time of day instead of
     * midnight.
     */
    fun suggestedDate(today: LocalDate = LocalDate(DateTimeZone.UTC), tier: Tier): Date {
        val plusedDays = when (tier) {
            Tier.PRO -> plusDaysProPriority
            Tier.BOOST -> plusDaysBoostPriority
            Tier.FREE -> plusDays
        }

        return today.plusDays(plusedDays)
            .toLocalDateTime(LocalTime.fromCalendarFields(Calendar.getInstance()))
            .toDate()
    }

    /**
     * A date more than plusEditDays days away is returned unchanged. A nearer one is replaced by a
     * Friday on or after today plus plusEditDays.
     */
    fun suggestedEditDate(date: Date?, today: LocalDate = LocalDate(DateTimeZone.UTC)): Date? {
        var suggestedDate = date

        val selectedDate = LocalDate(date, DateTimeZone.UTC)

        val daysBetween = DateTimeUtils.getDaysBetween(today.toDate(), selectedDate.toDate())
        if (daysBetween <= plusEditDays) {
            // Move to the next Friday that is at least plusEditDays away
            suggestedDate =
                today.plusDays(plusEditDays).let { localDate ->
                    when {
                        // withDayOfWeek stays within the Monday-to-Sunday week, so for a Saturday
                        // or Sunday a week is added first to avoid landing before the target. If
                        // today+10 is a Saturday, the result is the next Friday, today+16; if it
                        // is a Wednesday, the result is today+12.
                        localDate.dayOfWeek > DateTimeConstants.FRIDAY -> localDate.plusWeeks(1)
                        else -> localDate
                    }
                }.withDayOfWeek(DateTimeConstants.FRIDAY)
                    .toLocalDateTime(LocalTime.fromCalendarFields(Calendar.getInstance()))
                    .toDate()
        }

        return suggestedDate
    }
}

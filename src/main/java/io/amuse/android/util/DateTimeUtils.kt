package io.amuse.android.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.Days
import org.joda.time.LocalDate

object DateTimeUtils {

    /**
     * An original release can't lie in the future: the latest allowed date is today.
     */
    @JvmStatic
    fun maximumOriginalReleaseDate(): LocalDate = LocalDate.now()

    /**
     * The earliest allowed original release date, the first day of 1900, the same first year that
     * the recording-year pickers offer.
     */
    @JvmStatic
    fun minimumOriginalReleaseDate(): LocalDate = LocalDate(1900, 1, 1)

    /**
     * Whole days from [from] to [to]; negative when [to] is earlier.
     */
    @JvmStatic
    fun getDaysBetween(from: Date, to: Date): Int =
        Days.daysBetween(LocalDate(from), LocalDate(to)).days

    @JvmStatic
    fun getDateFormatted(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * The same day at 23:59:59.999 in the device's time zone.
     */
    @JvmStatic
    fun getDateEndOfDay(date: Date): Date =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time
}

/*
 * Turns kotlinx-datetime values into display strings and parses compact date strings. Month and
 * weekday names are Spanish when the Compose locale's language is "es" and English otherwise.
 * Instants are first placed in a time zone, by default the system zone, and then formatted as a
 * date or date-time. The zone helpers build readable labels and short or long zone names through
 * java.time. The composable variants remember their format-building lambda, keyed on the locale.
 */
package io.amuse.android.presentation.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.intl.Locale
import java.text.DateFormatSymbols
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toLocalDateTime

/**
 * Only the date part reaches the formatter, and it is taken in the system zone, so the same
 * instant can print as different days on devices in other zones.
 */
fun Instant.formatDateTime(formatter: DateTimeFormat<LocalDate>): String =
    toLocalDateTime(TimeZone.currentSystemDefault()).date.format(formatter)

fun LocalDateTime.formatToWeekDateTime(
    is24HourFormat: Boolean,
): String {
    // These strings follow the JVM default locale, while the day and month names follow the
    // Compose locale. Index 0 is passed as the AM marker and index 1 as the PM marker.
    val amPm = (DateFormatSymbols.getInstance().amPmStrings)
    val locale = Locale.current
    return format(LocalDateTime.Format {
        dayOfWeekFullLocaled(locale)
        chars(", ")
        dayOfMonth()
        chars(" ")
        monthNameFullLocaled(locale)
        chars(" ")
        year()
        chars(" ")
        // Day, hour and minute are zero-padded. In English, 3 March 2024 at 14:05 gives "Sunday,
        // 03 March 2024 14:05", or "Sunday, 03 March 2024 02:05 PM" in 12-hour mode.
        if (is24HourFormat) {
            hour()
            chars(":")
            minute()
        } else {
            amPmHour()
            chars(":")
            minute()
            chars(" ")
            amPmMarker(amPm[0], amPm[1])
        }
    })
}

/**
 * Appends the literal id "UTC" whatever zone the date came from, since a LocalDate carries no
 * zone.
 */
fun LocalDate.formatToWeekDateUTC(): String {
    return format(LocalDate.Format {
        val locale = Locale.current
        dayOfWeekFullLocaled(locale)
        chars(",")
        chars(" ")
        dayOfMonth()
        chars(" ")
        monthNameFullLocaled(locale)
        chars(" ")
        year()
        chars(" ")
        chars(TimeZone.Companion.of("UTC").id)
    })
}

fun LocalDate.formatToDate(): String {
    val locale = Locale.current
    return format(LocalDate.Format {
        dayOfMonth()
        chars(" ")
        monthNameFullLocaled(locale)
        chars(" ")
        year()
    })
}

/**
 * Turns the zone id into a readable label, e.g. "America/New_York" becomes "America, New York".
 */
fun TimeZone.formatToPretty(): String = String
    .format("${id.replace("/", ", ").replace("_", " ")}")

/**
 * Example: "Europe/Madrid" at +01:00 gives "Europe, Madrid (UTC+01:00) ", with a trailing space.
 * The offset is the zone's current one.
 */
fun TimeZone.formatToPrettyUTC(): String = String
    .format(
        "%s (%s%s) ",
        id.replace("/", ", ").replace("_", " "),
        TimeZone.Companion.of("UTC").id,
        getOffset(this)
    )

/**
 * The builder lambda is remembered per locale, so it is rebuilt only when the locale changes.
 */
@Composable
fun formatTransactionHistory(instant: Instant): String {
    val locale = Locale.current
    return instant.formatDateTime(
        LocalDate.Format(remember<DateTimeFormatBuilder.WithDate.() -> Unit>(locale) {
            {
                dayOfMonth()
                chars(" ")
                monthNameFullLocaled(locale)
                chars(" ")
                year()
            }
        })
    )
}

/**
 * Gives only the zero-padded hour, so 9:30 yields "09".
 */
fun LocalTime.hour24Format(): String =
    format(LocalTime.Format { hour() })

@Composable
fun monthlyStatementFormatter(instant: Instant): String {
    val locale = Locale.current
    return instant.formatDateTime(
        formatter = LocalDate.Format(remember<DateTimeFormatBuilder.WithDate.() -> Unit>(locale) {
            {
                monthNameFullLocaled(locale)
                chars(" ")
                year()
            }
        })
    )
}

fun LocalTime.minutes(): String = format(LocalTime.Format { minute() })

/**
 * Example: 9:05 gives "09:05".
 */
fun LocalTime.to24Format() = format(
    LocalTime.Format {
        hour()
        chars(":")
        minute()
    }
)

/**
 * Year, then zero-padded month and day, taken in the system zone, e.g. "1990-07-04".
 */
fun Instant.hyperwalletBirthdateFormatter() =
    formatDateTime(
        formatter = LocalDate.Format {
            year()
            chars("-")
            monthNumber()
            chars("-")
            dayOfMonth()
        }
    )

fun LocalDate.formatWeekDateTimeZone(): String {
    val locale = Locale.current
    return format(LocalDate.Format {
        dayOfWeekFullLocaled(locale)
        chars(", ")
        dayOfMonth()
        chars(" ")
        monthNameFullLocaled(locale)
        chars(" ")
        year()
    })
}

fun Instant.formatWeekDateTimeZone(
    atZone: TimeZone = TimeZone.currentSystemDefault()
): String {
    // The abbreviation reflects the zone's state at this instant, so it matches the wall-clock
    // time shown next to it.
    val zoneString = atZone.toShortAbbreviation(this)
    val locale = Locale.current
    // Example: "03 March 2024 14:05" followed by the zone's short name.
    return toLocalDateTime(atZone).format(LocalDateTime.Format {
        dayOfMonth()
        chars(" ")
        monthNameFullLocaled(locale)
        chars(" ")
        year()
        chars(" ")
        hour()
        chars(":")
        minute()
        chars(" ")
        chars(zoneString)
    })
}

fun Instant.formatToDate(
    atZone: TimeZone = TimeZone.currentSystemDefault()
): String {
    val locale = Locale.current
    return toLocalDateTime(atZone).format(LocalDateTime.Format {
        dayOfMonth()
        chars(" ")
        monthNameFullLocaled(locale)
        chars(" ")
        year()
    })
}

/**
 * A zero offset has the id "Z", which is rewritten as "+00:00" to match ids such as "+02:00".
 */
private fun getOffset(zone: TimeZone): String =
    zone.offsetAt(Clock.System.now()).asTimeZone().id.replace("Z", "+00:00")

/**
 * Only the language code is checked, so every regional variant of "es" gets Spanish names and all
 * other languages get English.
 */
private fun DateTimeFormatBuilder.WithDate.monthNameFullLocaled(locale: Locale) {
    val month = when (locale.language) {
        "es" -> DateFormatterUtil.MonthNamesLocale.SPANISH_FULL
        else -> MonthNames.ENGLISH_FULL
    }
    monthName(month)
}

private fun DateTimeFormatBuilder.WithDate.dayOfWeekFullLocaled(locale: Locale) {
    val day = when (locale.language) {
        "es" -> DateFormatterUtil.DayOfWeekNamesLocale.SPANISH_FULL
        else -> DayOfWeekNames.ENGLISH_FULL
    }
    dayOfWeek(day)
}


/**
 * Converts to java.time to use the "z" pattern. The same zone can give different names on either
 * side of a daylight-saving change.
 */
fun TimeZone.toShortAbbreviation(at: Instant = Clock.System.now()): String {
    val zoneId = toJavaZoneId()
    val time: ZonedDateTime = ZonedDateTime.ofInstant(at.toJavaInstant(), zoneId)
    // A fixed UK locale keeps the short zone name independent of the device language. The name is
    // taken at the given instant, by default the current moment.
    val formatter = DateTimeFormatter.ofPattern("z", java.util.Locale.UK)
    return formatter.format(time)
}

/**
 * Unlike the short form, this always uses the current moment and the device's default locale, so
 * the name follows the device language.
 */
fun TimeZone.toLongAbbreviation(): String {
    val zoneId = toJavaZoneId()
    val time: ZonedDateTime = ZonedDateTime.now(zoneId)
    val formatter = DateTimeFormatter.ofPattern("zzzz", java.util.Locale.getDefault())
    return formatter.format(time)
}

@OptIn(FormatStringsInDatetimeFormats::class)
fun String.parseFromDefaultFormatWithoutDelimiter(): LocalDate? = try {
    LocalDate.parse(this, LocalDate.Format {
        byUnicodePattern("yyyyMMdd")
    })
} catch (e: DateTimeParseException) {
    null
} catch (e: IllegalArgumentException) {
    null
}

@OptIn(FormatStringsInDatetimeFormats::class)
fun LocalDate.toDefaultFormatWithoutDelimiter() = format(
    LocalDate.Format { byUnicodePattern("yyyyMMdd") }
)

@OptIn(FormatStringsInDatetimeFormats::class)
fun LocalDate.toDefaultFormatWithDayOfTheWeek(): String {
    val locale = Locale.current
    return format(
        LocalDate.Format {
            byUnicodePattern("yyyy-MM-dd")
            chars(", ")
            dayOfWeekFullLocaled(locale)
        }
    )
}

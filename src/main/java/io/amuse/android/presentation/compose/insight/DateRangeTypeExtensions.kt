/*
 * Formats one entry of a time series as a chart label, reading the entry's instant as a UTC date.
 * The month variant compares the entry with the previous one to decide whether to add the year,
 * and position must be a valid index into the list.
 */
@file:JvmName("DateRangeTypeKt")

package io.amuse.android.presentation.compose.insight

import io.amuse.android.domain.model.insight.date.TimeSeriesDateModel
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.toJavaInstant

fun convertDateToDesignReadableMonthWithYearBreak(list: List<TimeSeriesDateModel>, position: Int, locale: Locale): String {
    // At position 0 the entry is compared with itself, so the first label never shows a year; a
    // January entry that follows a December entry gets "MMM-yyyy", while the next month in the
    // same year gets plain "MMM".
    val increment = if (position > 0) {
        1
    } else {
        0
    }
    // The year is shown only when it differs from the previous entry's year
    val pattern = if (
        LocalDateTime
            .ofInstant(list[position - increment].date.toJavaInstant(), ZoneOffset.UTC)
            .toLocalDate()
            .format(DateTimeFormatter.ofPattern("yyyy", locale)) != LocalDateTime
            .ofInstant(list[position].date.toJavaInstant(), ZoneOffset.UTC)
            .toLocalDate()
            .format(DateTimeFormatter.ofPattern("yyyy", locale))
    ) {
        "MMM-yyyy"
    } else {
        "MMM"
    }
    return LocalDateTime
        .ofInstant(list[position].date.toJavaInstant(), ZoneOffset.UTC)
        .toLocalDate()
        .format(DateTimeFormatter.ofPattern(pattern, locale))
}

fun convertDateToReadableDesignDayMonthWithYearBreak(list: List<TimeSeriesDateModel>, position: Int, locale: Locale): String {
    // The pattern puts a line break between the day and the abbreviated month, giving a two-line
    // label such as "5" over "Mar", and it includes no year.
    return LocalDateTime
        .ofInstant(list[position].date.toJavaInstant(), ZoneOffset.UTC)
        .toLocalDate()
        .format(DateTimeFormatter.ofPattern("d\nMMM", locale))
}

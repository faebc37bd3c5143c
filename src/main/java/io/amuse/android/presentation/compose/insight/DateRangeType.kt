/*
 * Defines the selectable insight date ranges as singleton subtypes, each carrying a step count and
 * an optional function that turns one point of a time series into an axis label.
 */
package io.amuse.android.presentation.compose.insight

import io.amuse.android.domain.model.insight.date.TimeSeriesDateModel
import java.util.Locale

sealed class DateRangeType(
    val steps: Int,
    val dateTransformer: ((List<TimeSeriesDateModel>, Int, Locale) -> String)? = null,
) {
    /**
     * Has no label function, so dateTransformer is null here, unlike every other range.
     */
    object UNKNOWN : DateRangeType(
        steps = 0,
    )

    object ALL_TIME : DateRangeType(
        steps = 0,
        dateTransformer = ::convertDateToDesignReadableMonthWithYearBreak,
    )

    object TWENTYEIGHT_DAYS : DateRangeType(
        steps = 28,
        dateTransformer = ::convertDateToReadableDesignDayMonthWithYearBreak,
    )

    object SEVEN_DAYS : DateRangeType(
        steps = 7,
        dateTransformer = ::convertDateToReadableDesignDayMonthWithYearBreak,
    )

    object THREEHUNDRED_SIXTYFIVE_DAYS : DateRangeType(
        steps = 365,
        dateTransformer = ::convertDateToDesignReadableMonthWithYearBreak,
    )
}

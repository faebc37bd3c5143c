/*
 * Holds Spanish full month and weekday names as kotlinx-datetime name tables, ready to plug into
 * date formats.
 */
package io.amuse.android.presentation.compose.util

import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames

/**
 * Month and weekday names for the languages that DateFormatterUtil formats in besides English.
 */
object DateFormatterUtil {
    object MonthNamesLocale {
        val SPANISH_FULL = MonthNames(
            listOf(
                "enero", "febrero", "marzo", "abril", "mayo", "junio",
                "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre",
            )
        )
    }

    object DayOfWeekNamesLocale {
        /**
         * DayOfWeekNames takes seven names starting from Monday, so "lunes" comes first and
         * "domingo" last.
         */
        val SPANISH_FULL = DayOfWeekNames(
            listOf("lunes", "martes", "miércoles", "jueves", "viernes", "sábado", "domingo")
        )
    }
}

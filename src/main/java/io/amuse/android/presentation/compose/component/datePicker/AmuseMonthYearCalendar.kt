/*
 * Shows side-by-side month and year pickers limited to an optional minimum and maximum date, and
 * reports each pick through onDateSelected. A remembered current date is the only state. It
 * decides which months are listed and where each picker starts, and both selection handlers
 * rewrite it before reporting. Picking a month only swaps the month, while picking a year also
 * clamps the date into the range. Missing bounds fall back to a hundred years either side of
 * today.
 */
package io.amuse.android.presentation.compose.component.datePicker

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import io.amuse.android.presentation.compose.component.AmuseScrollablePicker

import java.time.Month
import java.time.format.TextStyle

import java.util.Date
import java.util.Locale

import org.joda.time.LocalDate

@SuppressLint("NewApi")
@Composable
fun AmuseMonthYearCalendar(
    modifier: Modifier = Modifier,
    selectedDate: Date?,
    minDate: Date?,
    maxDate: Date?,
    onDateSelected: (Date) -> Unit,
) {
    val localMinDate = minDate?.let { LocalDate(it) } ?: LocalDate.now().minusYears(100)
    val localMaxDate = maxDate?.let { LocalDate(it) } ?: LocalDate.now().plusYears(100)
    // Remembered without keys, so a new selectedDate passed on recomposition does not reset it;
    // only the two handlers below change it.
    val currentDate = remember {
        mutableStateOf(selectedDate?.let { LocalDate(it) } ?: LocalDate.now())
    }

    val availableMonths = {
        Month.values().toList()
    }
    // Inclusive span, so bounds in 2020 and 2022 give 2020, 2021 and 2022.
    val availableYears = (localMinDate.year..localMaxDate.year).toList()

    // In the first and last selectable year only the months inside the range are offered
    val monthsInDaYear =
        when (currentDate.value.year) {
            // This branch is checked first, so when both bounds share a year, it applies both month
            // limits.
            localMaxDate.year -> {
                availableMonths().filter {
                    it.value <= localMaxDate.monthOfYear &&
                        (localMinDate.year != localMaxDate.year || it.value >= localMinDate.monthOfYear)
                }
            }
            localMinDate.year -> {
                availableMonths().filter {
                    it.value >= localMinDate.monthOfYear
                }
            }
            else -> availableMonths()
        }

    fun onMonthSelected(month: Month) {
        // The year is kept as is; clamping into the range happens only in onYearSelected.
        currentDate.value = currentDate.value.withMonthOfYear(month.value)
        onDateSelected(currentDate.value.toDate())
    }

    fun onYearSelected(year: Int) {
        currentDate.value = currentDate.value.withYear(year)
        // Example: the range is 2020-03-10 to 2024-06-15 and the current date is 2023-09-01;
        // picking 2024 gives 2024-09-01, which is after the maximum, so 2024-06-15 is used.
        if (currentDate.value.isAfter(localMaxDate)) {
            currentDate.value = localMaxDate
        } else if (currentDate.value.isBefore(localMinDate)) {
            currentDate.value = localMinDate
        }
        onDateSelected(currentDate.value.toDate())
    }

    // Gives -1 when the current month is missing from the trimmed list.
    val monthIndex =
        monthsInDaYear
            .indexOfFirst { it.value == currentDate.value.monthOfYear }
    val yearIndex = availableYears.indexOf(currentDate.value.year)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AmuseScrollablePicker(
            modifier = Modifier.weight(1f),
            itemsList = { monthsInDaYear },
            startIndex = monthIndex,
            toString = {
                it.getDisplayName(TextStyle.FULL, Locale.getDefault())
            },
            onValueChange = ::onMonthSelected,
        )
        AmuseScrollablePicker(
            modifier = Modifier.weight(1f),
            itemsList = { availableYears },
            startIndex = yearIndex,
            onValueChange = ::onYearSelected,
        )
    }
}

package io.amuse.android.presentation.compose.component.datePicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/**
 * Material 3 date picker in a dialog. Dates travel as epoch millis at the start of the day in
 * timeZone; a null minDate or maxDate leaves that side open. OK hands the picked date to
 * onDateSelected, Cancel and outside taps call onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmuseDatePickerDialog(
    minDate: Long?,
    maxDate: Long?,
    selectedDate: Long?,
    timeZone: TimeZone = TimeZone.UTC,
    onDismiss: () -> Unit,
    onDateSelected: (Long) -> Unit,
) {
    val selectableDates = remember(minDate, maxDate, timeZone) {
        val minUtc = minDate?.let { toUtcMidnight(it, timeZone) }
        val maxUtc = maxDate?.let { toUtcMidnight(it, timeZone) }
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                (minUtc == null || utcTimeMillis >= minUtc) && (maxUtc == null || utcTimeMillis <= maxUtc)

            override fun isSelectableYear(year: Int): Boolean {
                val minYear = minDate?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(timeZone).year }
                val maxYear = maxDate?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(timeZone).year }
                return (minYear == null || year >= minYear) && (maxYear == null || year <= maxYear)
            }
        }
    }
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate?.let { toUtcMidnight(it, timeZone) },
        selectableDates = selectableDates,
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        // The picker reports UTC midnight; the date is handed on at the start of
                        // the same calendar day in timeZone.
                        val date = Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date
                        onDateSelected(date.atStartOfDayIn(timeZone).toEpochMilliseconds())
                    } ?: onDismiss()
                },
                content = AmuseDatePickerDialogSlots.okButtonText,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = AmuseDatePickerDialogSlots.cancelButtonText)
        },
    ) {
        DatePicker(state = datePickerState)
    }
}

private fun toUtcMidnight(millis: Long, timeZone: TimeZone): Long =
    Instant.fromEpochMilliseconds(millis).toLocalDateTime(timeZone).date
        .atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()

/*
 * Two fixed states, Calendar and YearAndMonth, for a date picker.
 */
package io.amuse.android.presentation.compose.component.datePicker

internal sealed class DatePickerState {
    object Calendar : DatePickerState()

    object YearAndMonth : DatePickerState()
}

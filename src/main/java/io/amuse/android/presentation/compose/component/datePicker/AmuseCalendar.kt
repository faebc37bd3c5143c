/*
 * Hosts a platform CalendarView in Compose, themed through a ContextThemeWrapper, and on every
 * update pushes the non-null selected, minimum and maximum dates into the view, then reports
 * picked days back as a Date.
 */
package io.amuse.android.presentation.compose.component.datePicker

import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.amuse.android.R
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime

@Composable
fun AmuseCalendar(
    modifier: Modifier = Modifier,
    selectedDate: Date?,
    minDate: Date?,
    maxDate: Date?,
    onDateSelected: (Date) -> Unit,
) {
    // The listener sets only year, month and day, so the returned Date keeps this instance's time
    // of day.
    val calendar = Calendar.getInstance()
    AndroidView(
        factory = { context ->
            CalendarView(
                ContextThemeWrapper(
                    context,
                    R.style.AppDatePickerDialogTheme
                )
            )
        },
        modifier = modifier,
        update = { view ->
            // A non-positive timestamp falls back to the current time
            selectedDate?.run {
                view.date = if (this.time > 0L) this.time else DateTime.now().millis
            }
            minDate?.run {
                // A null bound leaves whatever limit the view already holds.
                view.minDate = this.time
            }
            maxDate?.run {
                view.maxDate = this.time
            }
            view.setOnDateChangeListener { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // The listener is re-registered on each update, so the latest onDateSelected is
                // the one called.
                onDateSelected(calendar.time)
            }
        }
    )
}

/*
 * Shows the release builder's date picker dialog, driven by the Redux store's minimum date,
 * maximum date and current release date. Each date is turned into epoch milliseconds at UTC
 * midnight for the picker. A picked value is turned back into a UTC date, stored with
 * SetReleaseDate, and the dialog then navigates back. Dismissing only navigates back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.datePicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.presentation.compose.component.datePicker.AmuseDatePickerDialog

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun RBReleaseDatePickerDialog() {
    val dispatcher = rememberDispatcher()
    val minDate by selectState<AppState, LocalDate?> { rbState.releaseBuilderMinDate }
    val maxDate by selectState<AppState, LocalDate?> { rbState.releaseBuilderMaxDate }
    val asap by selectState<AppState, _> { rbState.isReleaseAsap }
    val releaseDate by selectState<AppState, LocalDate?> { rbState.releaseDate }
    val utcTimeZone = TimeZone.UTC
    // Encoding and decoding both use UTC, so a date survives the round trip whatever the device
    // zone. A null bound or release date stays null.
    val mappedMinDate = minDate?.atStartOfDayIn(utcTimeZone)?.toEpochMilliseconds()
    val mappedMaxDate = maxDate?.atStartOfDayIn(utcTimeZone)?.toEpochMilliseconds()
    val releasedAtDate = releaseDate?.atStartOfDayIn(utcTimeZone)?.toEpochMilliseconds()

    // Keyed on the dispatcher, so recompositions reuse the same callback instances.
    val onBack: () -> Unit = remember(dispatcher) { {
        dispatcher(NavigationAction.Back)
    }}

    val onDateSelected: (Long) -> Unit = remember(utcTimeZone, dispatcher) {{
            millis: Long ->
            val date = Instant.fromEpochMilliseconds(millis).toLocalDateTime(utcTimeZone).date
            // The date is dispatched before Back, so the store holds the choice before the dialog
            // is left.
            dispatcher(RBAction.SetReleaseDate(date))
            dispatcher(NavigationAction.Back)
        }
    }

    AmuseDatePickerDialog(
        minDate = mappedMinDate,
        maxDate = mappedMaxDate,
        selectedDate = releasedAtDate,
        timeZone = utcTimeZone,
        onDismiss = onBack,
        onDateSelected = onDateSelected,
    )
}

/*
 * Shows a date picker for the release builder's original release date, reading the current date,
 * release flag and track data from the Redux store. The stored date is passed in as UTC
 * start-of-day millis, and a picked value is turned back into a UTC date. Selecting dispatches
 * three actions in order: store the date, validate it, then navigate back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.datePicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateOriginalReleaseDate
import io.amuse.android.presentation.compose.component.datePicker.AmuseDatePickerDialog

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun RBOriginalDatePickerDialog() {
    val dispatcher = rememberDispatcher()
    // Read again on every recomposition.
    val now = Clock.System.now()

    val originalReleaseDate by selectState<AppState, LocalDate?> { rbState.originalReleaseDate }
    val hasBeenReleased by selectState<AppState, Boolean> { rbState.hasBeenReleased }
    // Both lists are mapped from the same track list, so entry i of each belongs to the same
    // track.
    val isrcList by selectState<AppState, _> { rbState.trackList.map { it.isrc } }
    val trackVersionList by selectState<AppState, _> { rbState.trackList.map { it.trackVersion } }

    // Dates are converted to and from epoch millis in UTC
    val timeZone = TimeZone.UTC

    AmuseDatePickerDialog(
        null,
        now.toEpochMilliseconds(),
        originalReleaseDate?.atStartOfDayIn(timeZone)?.toEpochMilliseconds(),
        onDismiss = {
            dispatcher(NavigationAction.Back)
        },
        onDateSelected = { millis ->
            val date =
                Instant.fromEpochMilliseconds(millis).toLocalDateTime(timeZone).date
            dispatcher(
                RBAction.SetOriginalReleaseDate(date)
            )
            dispatcher(
                ValidateOriginalReleaseDate(
                    hasBeenReleased,
                    date,
                    isrcList,
                    trackVersionList,
                )
            )
            dispatcher(NavigationAction.Back)
        }
    )
}

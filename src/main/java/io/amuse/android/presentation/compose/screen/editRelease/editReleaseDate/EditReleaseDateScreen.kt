/*
 * Shows a date picker dialog for a release's date and writes the chosen day back to the Redux
 * store. Minimum, maximum and current release dates are each copied from the store into Compose
 * state and kept current by a store subscription. Each date is turned into UTC midnight epoch
 * milliseconds for the dialog. A chosen date is converted back to a UTC day and dispatched before
 * navigating back.
 */
package io.amuse.android.presentation.compose.screen.editRelease.editReleaseDate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.datePicker.AmuseDatePickerDialog

import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.Instant

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun EditReleaseDatePickerScreen() {
    val dispatcher = rememberDispatcher()
    val store = rememberStore<AppState>()
    // Seeding from the current store snapshot lets the first frame show the dates before any later
    // store change arrives.
    val minReleaseDateState = remember { mutableStateOf(store.state.editRelease.minReleaseDate) }
    var minReleaseDate by minReleaseDateState

    // The key is a remembered state object, so the subscription is made once and removed on
    // dispose; each store change copies the value into Compose state, which triggers
    // recomposition.
    DisposableEffect(minReleaseDateState) {
        val unsubscribe = store.subscribe {
            minReleaseDate = store.state.editRelease.minReleaseDate
        }
        onDispose {
            unsubscribe()
        }
    }

    // The maximum date repeats the same snapshot-then-subscribe pattern as the minimum.
    val maxReleaseDateStore = rememberStore<AppState>()
    val maxReleaseDateState = remember { mutableStateOf(maxReleaseDateStore.state.editRelease.maxReleaseDate) }
    var maxReleaseDate by maxReleaseDateState

    DisposableEffect(maxReleaseDateState) {
        val unsubscribe = maxReleaseDateStore.subscribe {
            maxReleaseDate = maxReleaseDateStore.state.editRelease.maxReleaseDate
        }
        onDispose {
            unsubscribe()
        }
    }

    // The selected release date also follows the snapshot-then-subscribe pattern.
    val releaseDateStore = rememberStore<AppState>()
    val releaseDateState = remember { mutableStateOf(releaseDateStore.state.editRelease.releaseDate) }
    var releaseDate by releaseDateState

    DisposableEffect(releaseDateState) {
        val unsubscribe = releaseDateStore.subscribe {
            releaseDate = releaseDateStore.state.editRelease.releaseDate
        }
        onDispose {
            unsubscribe()
        }
    }

    // Converting in UTC both ways keeps the day stable: a date N days after the epoch becomes N ×
    // 86,400,000 ms and converts back to the same day.
    val utcTimezone = TimeZone.UTC

    // Convert kotlinx.datetime.LocalDate to epoch millis
    // LocalDate needs to be converted to an Instant (start of day) in a specific timezone (UTC for consistency)
    val selectableMinReleaseDateMillis = minReleaseDate?.atStartOfDayIn(utcTimezone)?.toEpochMilliseconds()
    val selectableMaxReleaseDateMillis = maxReleaseDate?.atStartOfDayIn(utcTimezone)?.toEpochMilliseconds()
    // A null date becomes a null bound or selection for the dialog.
    val selectableReleaseDateMillis = releaseDate?.atStartOfDayIn(utcTimezone)?.toEpochMilliseconds()

    AmuseDatePickerDialog(
        minDate = selectableMinReleaseDateMillis,
        maxDate = selectableMaxReleaseDateMillis,
        selectedDate = selectableReleaseDateMillis,
        onDismiss = {
            dispatcher(NavigationAction.Back)
        },
        onDateSelected = { epochMillis ->
            // Convert epoch millis back to kotlinx.datetime.LocalDate
            val instant = Instant.fromEpochMilliseconds(epochMillis)
            // Convert Instant to LocalDateTime in a specific timezone, then extract the date
            val localDatePart = instant.toLocalDateTime(utcTimezone).date // UTC is consistent with conversion
            dispatcher(EditReleaseAction.SetReleaseDate(localDatePart)) // Pass LocalDate
            dispatcher(NavigationAction.Back)
        }
    )
}

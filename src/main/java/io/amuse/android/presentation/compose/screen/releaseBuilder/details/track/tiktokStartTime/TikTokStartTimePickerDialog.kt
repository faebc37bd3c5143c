/*
 * Shows a dialog for choosing a track's TikTok start time as minutes and seconds, reading the
 * track's current start time and duration from the Redux AppState. The stored start time is
 * clamped to the duration, split into minutes and seconds, and used to seed two remembered
 * selection states. Two scrollable pickers edit that state. The minute picker also clamps the
 * seconds to what the chosen minute allows. Confirming converts the selection back to
 * milliseconds, dispatches it for the track, then navigates back.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.tiktokStartTime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.dialog.AmuseDialogContent
import io.amuse.android.presentation.compose.component.scrollablePicker.AmuseScrollablePicker

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * The trackId selects the track in rbState.trackList; a missing track makes both selected values
 * null, which are then treated as zero.
 */
@Composable
fun TikTokStartTimePickerDialog(trackId: Long) {
    val dispatch = rememberDispatcher()
    val startTimeMillis by selectState<AppState, Long?> {
        rbState.trackList.getById(trackId)?.tikTokStartTimeMillis
    }

    val trackDurationMillis by selectState<AppState, Long?> {
        rbState.trackList.getById(trackId)?.trackDuration
    }

    // A start time beyond the end of the track falls back to zero
    val correctStartTime = if ((trackDurationMillis ?: 0L) < (startTimeMillis ?: 0L)) {
        0L
    } else {
        startTimeMillis ?: 0L
    }

    // For example, a duration of 185000 ms gives 3 minutes and 5 seconds.
    val (trackDurationMin, trackDurationSec) = convertMillisToSecMin(trackDurationMillis ?: 0L)
    val (startTimeMinutes, startTimeSeconds) = convertMillisToSecMin(correctStartTime)
    // Maps each minute to its valid seconds: every full minute offers 0..59, and the last minute
    // stops at the track's remaining seconds. A 3:05 track gives keys 0..3, with minute 3 mapped
    // to 0..5. A zero duration yields only {0: [0]}.
    val minutesList = (0L..trackDurationMin).associateWith { minutes ->
        if (minutes != trackDurationMin) (0L..59L).toList() else (0L..trackDurationSec).toList()
    }

    // remember keeps the user's selection across recompositions, so the seed values only apply on
    // first composition.
    val selectedMinute = remember { mutableLongStateOf(startTimeMinutes) }
    val selectedSeconds = remember { mutableLongStateOf(startTimeSeconds) }

    // Keys start at zero and rise by one, so this position equals the minute value itself.
    val selectedMinutePosition = minutesList.keys.indexOf(selectedMinute.longValue)
    // Falls back to index 0 when the selected minute has no seconds list.
    val selectedSecondsPosition = try {
        minutesList[selectedMinute.longValue]?.indexOf(selectedSeconds.longValue) ?: 0
    } catch (e: IndexOutOfBoundsException) {
        0
    }

    // Dismissing only navigates back, while confirming stores the picked time before closing.
    AmuseDialogContent(
        title = stringResource(R.string.dialog_tik_tok_start_time_lbl_header),
        text = stringResource(R.string.amuse_app_rb_tiktok_start_time_column_description),
        onDismissRequest = { dispatch(NavigationAction.Back) },
        onActionClick = {
            val startTime =
                convertSecMinToMillis(selectedMinute.longValue, selectedSeconds.longValue)
            dispatch(TrackAction.TikTokStartTime(trackId, startTime))
            dispatch(NavigationAction.Back)
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.width(72.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Changing the minute lowers the seconds if they exceed the new minute's maximum.
                // On a 3:05 track, moving from 2:40 to minute 3 sets the seconds to 5.
                AmuseScrollablePicker(
                    Modifier.fillMaxWidth(),
                    itemsList = { minutesList.keys.toList() },
                    onValueChange = {
                        selectedMinute.longValue = it
                        val maxSeconds = minutesList[it]?.lastOrNull() ?: 0L
                        if (selectedSeconds.longValue > maxSeconds) selectedSeconds.longValue = maxSeconds
                    },
                    initialIndex = selectedMinutePosition
                )

                Text(
                    text = stringResource(R.string.amuse_app_rb_dialog_time_picker_minutes_label),
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(id = R.color.almost_white),
                    style = appTypography().subtitle1
                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            Spacer(modifier = Modifier.width(15.dp))

            Column(
                modifier = Modifier.width(72.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The items lambda reads selectedMinute, so the seconds list follows the chosen
                // minute.
                AmuseScrollablePicker(
                    Modifier.fillMaxWidth(),
                    itemsList = { minutesList[selectedMinute.longValue] ?: emptyList() },
                    onValueChange = { selectedSeconds.longValue = it },
                    initialIndex = selectedSecondsPosition
                )

                Text(
                    text = stringResource(R.string.amuse_app_rb_dialog_time_picker_seconds_label),
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(id = R.color.almost_white),
                    style = appTypography().subtitle1
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Integer division drops leftover milliseconds. For example, 125500 ms becomes 125 s, which gives
 * (2, 5).
 */
fun convertMillisToSecMin(millis: Long): Pair<Long, Long> {
    val sec = millis / 1000
    val min = sec / 60
    val restSec = sec % 60
    return Pair(min, restSec)
}

/**
 * Inverse of convertMillisToSecMin for whole seconds. For example, (2, 5) gives 125000 ms.
 */
fun convertSecMinToMillis(min: Long, sec: Long): Long = (min * 60 * 1000) + (sec * 1000)

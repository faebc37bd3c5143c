/*
 * Shows a dialog for picking a start time in minutes and seconds that is no later than a maximum,
 * and reports the choice in milliseconds. Both input times are split into whole minutes and
 * seconds. A map from each allowed minute to its allowed seconds drives two scrollable pickers,
 * while two remembered states hold the current selection. Changing the minute clamps the second to
 * that minute's range, and the confirm action converts the pair back to milliseconds for the
 * callback.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.AmuseScrollablePicker
import io.amuse.android.presentation.compose.component.dialog.AmuseDialogContent

@Composable
fun TimeNumberPickerDialog(
    preselectTime: Long?,
    maxTime: Long?,
    timeSelectedCallback: (Long) -> Unit,
    dismissCallback: () -> Unit
) {
    val preselect = preselectTime ?: 0L
    val maxT = maxTime ?: 0L
    // A preselected time beyond the maximum falls back to zero; for example, preselect 90000 with
    // max 60000 gives 0.
    val time = if (maxT >= preselect) preselect else 0L

    // Sub-second remainders are dropped, so a max of 125500 ms becomes 2 minutes and 5 seconds.
    val (durationMin, durationSec) = convertMillisToMinSec(maxT)
    val (selectedMin, selectedSec) = convertMillisToMinSec(time)

    // Each minute below the last offers 0..59, and the last minute offers only up to durationSec;
    // with max 125500 this is {0: 0..59, 1: 0..59, 2: 0..5}, and a null or zero max gives {0:
    // [0]}.
    val pickerValues = (0..durationMin).associateWith { min ->
        if (min == durationMin) {
            (0..durationSec).toList()
        } else {
            (0..59).toList()
        }
    }

    // These states are remembered without keys, so they keep the first computed selection even if
    // preselectTime or maxTime change later.
    val minuteSelected = remember { mutableStateOf(selectedMin) }
    val secondSelected = remember { mutableStateOf(selectedSec) }

    // Keys run from 0 to durationMin in order, so the index equals the minute value.
    val currentMinuteIndex = pickerValues.keys.indexOf(minuteSelected.value)
    // Yields 0 when the minute has no entry; a second absent from the list yields -1 from
    // indexOfFirst.
    val currentSecondIndex = try {
        pickerValues[minuteSelected.value]?.indexOfFirst { it == secondSelected.value } ?: 0
    } catch (outOfBoundsException: IndexOutOfBoundsException) {
        0
    }

    val title = stringResource(R.string.dialog_tik_tok_start_time_lbl_header)
    val subtitle = stringResource(R.string.amuse_app_rb_tiktok_start_time_column_description)
    // The lambda reads the state values when clicked, so it always sends the latest selection
    // rather than the values captured at composition.
    val positive = remember(minuteSelected, secondSelected, timeSelectedCallback) {
        {
            val time = convertMinSecToMillis(minuteSelected.value, secondSelected.value)
            timeSelectedCallback(time)
        }
    }

    AmuseDialogContent(
        title = title,
        text = subtitle,
        onDismissRequest = dismissCallback,
        onActionClick = positive
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.width(72.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AmuseScrollablePicker(
                    itemsList = { pickerValues.keys.toList() },
                    onValueChange = {
                        minuteSelected.value = it
                        val maxSecond = pickerValues[it]?.lastOrNull() ?: 0
                        if (secondSelected.value > maxSecond) secondSelected.value = maxSecond
                    },
                    modifier = Modifier.fillMaxWidth(),
                    startIndex = currentMinuteIndex
                )
                Text(
                    text = stringResource(id = R.string.dialog_tik_tok_start_time_lbl_minutes),
                    color = colorResource(id = R.color.almost_white),
                    style = appTypography().subtitle1,
                    modifier = Modifier.padding(top = 16.dp)

                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            Spacer(modifier = Modifier.width(15.dp))

            Column(
                modifier = Modifier.width(72.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AmuseScrollablePicker(
                    itemsList = { pickerValues[minuteSelected.value] ?: emptyList() },
                    onValueChange = { secondSelected.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    startIndex = currentSecondIndex
                )
                Text(
                    text = stringResource(id = R.string.dialog_tik_tok_start_time_lbl_seconds),
                    color = colorResource(id = R.color.almost_white),
                    style = appTypography().subtitle1,
                    modifier = Modifier.padding(top = 16.dp)

                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Integer division truncates, and the results are narrowed to Int.
 */
private fun convertMillisToMinSec(millis: Long): Pair<Int, Int> {
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return Pair(minutes.toInt(), seconds.toInt())
}

/**
 * The arithmetic is done in Int before widening; 2 minutes and 5 seconds gives 125 seconds, then
 * 125000 ms.
 */
private fun convertMinSecToMillis(minutes: Int, seconds: Int): Long {
    val totalSeconds = minutes * 60 + seconds
    return (totalSeconds * 1000).toLong()
}

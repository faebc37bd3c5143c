/*
 * A composable lets the user pick a time of day from two option lists, hours and minutes, bounded
 * by minTime and maxTime. Both fields hold remembered string state, which is rebuilt whenever the
 * caller passes a new time. Choosing an option writes that state, which rebuilds the minute list
 * and runs an effect. The effect parses both fields, clamps minutes at the boundary hours, and
 * calls onTimeSelected once both parse. Two top-level helpers build the zero-padded option lists.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.component.textField.m3.AmuseHintTextFieldM3
import io.amuse.android.presentation.compose.util.hour24Format
import io.amuse.android.presentation.compose.util.minutes
import kotlinx.datetime.LocalTime

@Composable
fun ReleaseTimePicker(
    modifier: Modifier = Modifier,
    time: LocalTime?,
    minTime: LocalTime = LocalTime(0, 0),
    maxTime: LocalTime = LocalTime(23, 59),
    onTimeSelected: (LocalTime) -> Unit,
    isError: Boolean = false,
    enabled: Boolean = true,
) {
    // Keyed on time, so a new time from the caller resets the field text; a null time leaves both
    // fields empty.
    val hour = remember(time) { mutableStateOf(time?.hour24Format() ?: "") }
    val hourPlaceholder = remember { mutableStateOf("") }
    val minutes = remember(time) { mutableStateOf(time?.minutes() ?: "") }
    val minutesPlaceholder = remember { mutableStateOf("") }

    val availableHours = remember(minTime, maxTime) { mutableStateOf(getAvailableHours(minTime, maxTime)) }
    // Also keyed on hour.value, so picking an hour narrows the minutes. An empty or non-numeric
    // hour parses to null, which gives the full 00..59 list.
    val availableMinutes = remember(minTime, maxTime, hour.value) { mutableStateOf(getAvailableMinutes(minTime, maxTime, hour.value.toIntOrNull())) }

    val hourInteractionSource = remember { MutableInteractionSource() }
    val hourInteractionFocused by hourInteractionSource.collectIsFocusedAsState()
    val minutesInteractionSource = remember { MutableInteractionSource() }
    val minutesInteractionFocused by minutesInteractionSource.collectIsFocusedAsState()

    // While a field is focused its current value moves to the placeholder; on blur an empty field gets it back
    LaunchedEffect(hourInteractionFocused) {
        if (hourInteractionFocused) {
            hourPlaceholder.value = hour.value
            hour.value = ""
        } else {
            // If no option was chosen while the field was focused, it gets its old value back; a
            // chosen option stays.
            hour.value = hour.value.ifEmpty { hourPlaceholder.value }
            hourPlaceholder.value = ""
        }
    }
    LaunchedEffect(minutesInteractionFocused) {
        if (minutesInteractionFocused) {
            minutesPlaceholder.value = minutes.value
            minutes.value = ""
        } else {
            minutes.value = minutes.value.ifEmpty { minutesPlaceholder.value }
            minutesPlaceholder.value = ""
        }
    }
    // Runs whenever either string changes, including when focus blanks a field. A blank field
    // parses to null, so nothing is reported until both fields hold values.
    LaunchedEffect(hour.value, minutes.value) {
        val hourVal = hour.value.toIntOrNull()?.takeIf { it in 0..23 }
        var minutesVal = minutes.value.toIntOrNull()?.takeIf { it in 0..59 }
        // For example, with maxTime 18:30, hour 18 and minutes 45 report 18:30. Only the reported
        // value is clamped; the minute field keeps its text.
        if (hourVal != null && hourVal == maxTime.hour && minutesVal != null && minutesVal > maxTime.minute) {
            minutesVal = maxTime.minute
        }
        // For example, with minTime 09:15, hour 09 and minutes 00 report 09:15.
        if (hourVal != null && hourVal == minTime.hour && minutesVal != null && minutesVal < minTime.minute) {
            minutesVal = minTime.minute
        }
        if (hourVal != null && minutesVal != null) {
            onTimeSelected(LocalTime(hourVal, minutesVal))
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onValueChange ignores typed text, so the hour only changes through onOptionSelected. An
        // index outside availableHours is ignored.
        AmuseHintTextFieldM3(
            value = hour.value,
            onValueChange = {},
            modifier = Modifier.weight(1f),
            singleLine = true,
            placeholder = { Text(text = hourPlaceholder.value) },
            isError = isError,
            enabled = enabled,
            optionsCount = availableHours.value.size,
            interactionSource = hourInteractionSource,
            options = { availableHours.value },
            onOptionSelected = { selectedIndex ->
                val selectedHour = availableHours.value.getOrNull(selectedIndex)
                if (selectedHour != null) {
                    hour.value = selectedHour
                }
            },
        )
        Text(
            text = ":",
            modifier = Modifier.width(24.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // Works like the hour field, but indexes into availableMinutes, which depends on the
        // chosen hour.
        AmuseHintTextFieldM3(
            value = minutes.value,
            onValueChange = {},
            modifier = Modifier.weight(1f),
            singleLine = true,
            placeholder = { Text(text = minutesPlaceholder.value) },
            isError = isError,
            enabled = enabled,
            optionsCount = availableMinutes.value.size,
            interactionSource = minutesInteractionSource,
            options = { availableMinutes.value },
            onOptionSelected = { selectedIndex ->
                val selectedMin = availableMinutes.value.getOrNull(selectedIndex)
                if (selectedMin != null) {
                    minutes.value = selectedMin
                }
            },
        )
    }
}

/**
 * Builds the inclusive range startHour..endHour, with hours below 10 zero-padded; for example,
 * 8..11 gives 08, 09, 10, 11. If minTime.hour is greater than maxTime.hour, the range and the list
 * are empty.
 */
fun getAvailableHours(minTime: LocalTime, maxTime: LocalTime): List<String> {
    val range = 0..23
    val startHour = if (minTime.hour in range) minTime.hour else range.first
    val endHour = if (maxTime.hour in range) maxTime.hour else range.last
    return (startHour..endHour).map { hour -> if (hour > 9) "$hour" else "0$hour" }
}

/**
 * Only the boundary hours limit the minutes. With minTime 09:15 and maxTime 18:30, hour 9 gives
 * 15..59, hour 18 gives 00..30, and any other hour or null gives 00..59. When both times share the
 * chosen hour, both limits apply.
 */
fun getAvailableMinutes(minTime: LocalTime, maxTime: LocalTime, selectedHour: Int?): List<String> {
    val startMin = if (selectedHour != null && minTime.hour == selectedHour) minTime.minute else 0
    val endMin = if (selectedHour != null && maxTime.hour == selectedHour) maxTime.minute else 59
    return (startMin..endMin).map { min -> min.toString().padStart(2, '0') }
}

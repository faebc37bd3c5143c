/*
 * Shows a read-only text field for choosing a time zone, with a hint list and a picker dialog as
 * two ways to pick one. Both ways give back an index, which is looked up in the same remembered
 * list. The result is stored as the current pick and reported to the caller. The field text comes
 * only from the caller's value, so the caller must update it after each reported pick.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

import io.amuse.android.presentation.compose.component.textField.m3.AmuseHintTextFieldM3
import io.amuse.android.presentation.compose.util.formatToPretty

import kotlinx.datetime.TimeZone

@Composable
fun TimeZoneInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    timeZoneList: List<TimeZone>,
    onTimeZoneSelectionChange: (TimeZone?) -> Unit,
    enabled: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // Kept with remember rather than rememberSaveable, so the open dialog and the current pick are
    // lost on a configuration change.
    var isDialogShown by remember { mutableStateOf(false) }
    var pickedTimeZone by remember { mutableStateOf<TimeZone?>(null) }
    // Keyed on timeZoneList, so passing a different list resets this copy, while pickedTimeZone
    // keeps its old value.
    var timeZones by remember(timeZoneList) { mutableStateOf(timeZoneList) }
    // Hint labels are built from timeZones in order, so index i in itemAt matches timeZones[i].
    // getOrNull turns an out-of-range index into null, so index 5 on a 3-zone list reports null.
    AmuseHintTextFieldM3(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        visualTransformation = visualTransformation,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        singleLine = singleLine,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        readOnly = true,
        showHint = true,
        onHintClick = { isDialogShown = true },
        itemListProvider = { timeZones.map { it.formatToPretty() } },
        itemAt = { index ->
            pickedTimeZone = timeZones.getOrNull(index)
            onTimeZoneSelectionChange(pickedTimeZone)
        }
    )

    // The picker is in the composition only while the flag is true, and both dismiss and pick
    // clear it.
    if (isDialogShown) {
        // The dialog gets the last pick from either path and resolves its index the same way as
        // the hint list.
        TimeZonePicker(
            pickedTimeZone = pickedTimeZone,
            timeZoneList = timeZones,
            onDismiss = { isDialogShown = false },
            onTimeZonePick = { index ->
                pickedTimeZone = timeZones.getOrNull(index)
                isDialogShown = false
                onTimeZoneSelectionChange(pickedTimeZone)
            })
    }
}

/*
 * A single-line outlined field for typing a release date. Typed input and the clear button both go
 * through onValueChanged. A trailing icon button opens the picker through onClick. A leading clear
 * button and an error caption appear only when the caller asks for them.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Release date field: the date can be typed, or picked in the date picker that the icon opens.
 */
@Composable
fun ReleasedAtInput(
    modifier: Modifier = Modifier,
    title: String,
    icon: Painter,
    isDeleteButtonVisible: Boolean,
    isError: Boolean,
    value: String,
    onValueChanged: (String) -> Unit,
    onClick: () -> Unit,
    errorText: String?,
) {
    // The numeric keyboard only changes which keys are offered. Non-digit text can still arrive,
    // for example by pasting.
    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        value = value,
        onValueChange = onValueChanged,
        label = { Text(text = title) },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        supportingText = if (!errorText.isNullOrBlank()) {
            { Text(text = errorText) }
        } else {
            // The error caption shows only when errorText is non-blank. isError alone marks the
            // field without showing a message.
            null
        },
        leadingIcon = if (isDeleteButtonVisible) {
            {
                // Clearing reports an empty string through the same callback as typing, so the
                // caller handles both the same way.
                IconButton(onClick = { onValueChanged("") }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        } else {
            null
        },
        trailingIcon = {
            IconButton(onClick = onClick) {
                // The title doubles as the accessibility label for the picker button. The clear
                // icon has no label.
                Icon(painter = icon, contentDescription = title)
            }
        },
    )
}

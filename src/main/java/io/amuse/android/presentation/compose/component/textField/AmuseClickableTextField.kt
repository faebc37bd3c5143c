/*
 * Renders a tap-only outlined text field that shows a value but cannot be typed into, for use as a
 * trigger that opens some other picker. Both overloads build the same field: it is disabled and
 * read-only, a click modifier on it runs the caller's onClick and then clears focus, and when
 * enabled the disabled color slots are remapped so it looks active. The trailing icon defaults to
 * an expand arrow unless rightIcon is given. The overloads differ only in supporting text: a
 * string that is shown or hidden with animation, or a composable slot drawn as given.
 */
package io.amuse.android.presentation.compose.component.textField

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.util.debouncedOnClick

/**
 * Overload with string supporting text, which is shown below the field only while it holds
 * non-whitespace characters.
 */
@Composable
fun AmuseClickableTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    supportingText: String = "",
    isError: Boolean = false,
    label: String = "",
    placeholder: String = "",
    enabled: Boolean = true,
    rightIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // Keyed on supportingText so the flag is rebuilt when the text changes; a value of "   "
    // counts as blank and hides the supporting text.
    val isSupportedTextVisible by remember(supportingText) { derivedStateOf { supportingText.isNotBlank() } }
    val focusManager = LocalFocusManager.current

    // Label color is taken from the enabled state, and the error color is used only when the field
    // has a value, e.g. isError = true with value "" gives the normal label color, while value "A"
    // gives the error color.
    val labelColor = TextFieldDefaults.outlinedTextFieldColors()
        .labelColor(true, value.isNotBlank() && isError, interactionSource).value

    // The field itself is always disabled, so the "disabled" colors are what the user sees while it is clickable
    val outlinedTextFieldColors = if (enabled) {
        // Unlike the label, the border follows isError alone, so an empty field in error still
        // gets an error border.
        TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            disabledBorderColor = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onSurface.copy(
                alpha = ContentAlpha.disabled,
            ),
            disabledLabelColor = labelColor,
        )
    } else {
        // When disabled, the stock colors apply and the field looks disabled; the click modifier
        // also receives enabled = false.
        TextFieldDefaults.outlinedTextFieldColors()
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // onValueChange is empty because, being disabled and read-only, the field never edits its
        // value; onClick runs before focus is cleared so the caller acts while any earlier focus
        // is still in place.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .debouncedOnClick(
                    enabled = enabled,
                    onClick = {
                        onClick()
                        focusManager.clearFocus()
                    },
                ),
            enabled = false,
            readOnly = true,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            trailingIcon = {
                rightIcon?.invoke()
                    ?: Icon(Icons.Default.ExpandMore, contentDescription = null)
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            interactionSource = interactionSource,
            colors = outlinedTextFieldColors,
        )

        // Slides the supporting text in and out as isSupportedTextVisible changes rather than
        // toggling it abruptly.
        AnimatedVisibility(visible = isSupportedTextVisible) {
            // Its color follows the real enabled and isError values, so it shows the error color
            // even when the field is empty, unlike the label.
            Text(
                text = supportingText,
                modifier = Modifier
                    .padding(
                        horizontal = 14.dp,
                        vertical = 8.dp,
                    )
                    .fillMaxWidth(),
                color = TextFieldDefaults.outlinedTextFieldColors().labelColor(
                    enabled,
                    isError,
                    interactionSource,
                ).value,
                style = amuseTypography().caption,
            )
        }
    }
}

/**
 * Overload where the caller supplies the supporting content as a composable; field setup, colors
 * and click handling are the same as the string version.
 */
@Composable
fun AmuseClickableTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    supportingText: @Composable () -> Unit,
    isError: Boolean = false,
    label: String = "",
    placeholder: String = "",
    enabled: Boolean = true,
    rightIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    // Same rule as the string overload: the label turns to the error color only when isError is
    // set and value is not blank.
    val labelColor = TextFieldDefaults.outlinedTextFieldColors()
        .labelColor(true, value.isNotBlank() && isError, interactionSource).value

    // The field itself is always disabled, so the "disabled" colors are what the user sees while it is clickable
    val outlinedTextFieldColors = if (enabled) {
        TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            disabledBorderColor = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onSurface.copy(
                alpha = ContentAlpha.disabled,
            ),
            disabledLabelColor = labelColor,
        )
    } else {
        TextFieldDefaults.outlinedTextFieldColors()
    }

    Column(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .debouncedOnClick(
                    enabled = enabled,
                    onClick = {
                        onClick()
                        focusManager.clearFocus()
                    },
                ),
            enabled = false,
            readOnly = true,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            trailingIcon = {
                rightIcon?.invoke()
                    ?: Icon(Icons.Default.ExpandMore, contentDescription = null)
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            interactionSource = interactionSource,
            colors = outlinedTextFieldColors,
        )

        // Always composed with no visibility check or animation, so hiding or styling it is left
        // to the caller's lambda.
        supportingText()
    }
}

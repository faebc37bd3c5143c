/*
 * Draws a Material outlined text field with an animated error caption below it. The caller holds
 * the text and only receives edits that pass the optional regex filter. A remembered showError
 * flag gates both the field's error styling and the caption, so isError takes effect only after
 * the first edit, unless the field starts non-empty. One interaction source is shared so that the
 * caption colour follows the field's focus.
 */
package io.amuse.android.presentation.compose.component.textField

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.amuseTypography

/**
 * With the default no-op onValueChange, the shown text never changes, since value is never
 * updated.
 */
@Composable
fun AmuseTextField(
    value: String,
    onValueChange: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    isError: Boolean = false,
    errorMessages: String? = null,
    regex: Regex? = null
) {
    // The error only shows once the user has typed, or when the field starts non-empty
    var showError: Boolean by remember {
        // remember has no keys, so this runs once on first composition, and a later outside change
        // to value does not reset it. For example, a starting "" gives false, so the caption stays
        // hidden even while isError is true.
        mutableStateOf(value.isNotEmpty())
    }
    // Passing this to both the field and labelColor below makes the caption colour react to the
    // field's focus.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { text ->
                // Input matching the regex is rejected
                if (regex == null || !regex.containsMatchIn(text)) {
                    // showError is set after this check even when the text is rejected, so a
                    // rejected keystroke still reveals the error.
                    onValueChange(text)
                }
                showError = true
            },
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            placeholder = placeholder,
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = if (readOnly) {
                { }
            } else {
                // When readOnly, the trailing slot gets an empty lambda rather than null.
                trailingIcon
            },
            isError = isError && showError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
        )

        // The caller's modifier is applied again here and on the field, as well as on the Column.
        AnimatedVisibility(visible = isError && showError, modifier = modifier) {
            // A null errorMessages gives an empty caption.
            Text(
                text = errorMessages ?: "",
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                style = amuseTypography().caption,
                color = TextFieldDefaults.outlinedTextFieldColors().labelColor(
                    enabled = enabled,
                    error = isError,
                    interactionSource = interactionSource
                ).value
            )
        }
    }
}

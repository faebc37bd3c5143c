/*
 * Date entry field that keeps only the digits of a year-month-day value, and leaves how they are
 * displayed to a visual transformation built from a pattern. Dashes are stripped from the incoming
 * value, and edits longer than eight characters are ignored. Each accepted edit goes to the caller
 * twice: as the raw digit string and as the result of parsing it. The shown text follows the value
 * parameter, so typing appears only if the caller passes accepted edits back in. A trailing
 * calendar button drops focus before calling onCalendarClick.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import io.amuse.android.presentation.compose.util.parseFromDefaultFormatWithoutDelimiter

@Composable
fun AmuseDateInput(
    value: String,
    onValueChange: (String) -> Unit,
    onDateSelectionChange: (AmuseDate?) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    onCalendarClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Character that stands for a digit in the pattern
    val delimiter = "0".single()
    // In the pattern, each '0' marks a digit slot and every other character is a literal
    // separator.
    val pattern = "0000-00-00"
    // Builds a regex character class of the pattern's non-digit characters; for "0000-00-00" the
    // character set is {'0', '-'}, which leaves "[-]".
    val replacement = pattern.toSet().filter { it != delimiter }.joinToString(prefix = "[", postfix = "]")
    val dashesRegex = Regex(replacement)
    val visualTransformation = remember {
        PatternBasedVisualTransformation(pattern, delimiter)
    }
    val focusManager = LocalFocusManager.current

    // Re-created whenever value changes, so "1234-56-78" becomes "12345678"; nothing else assigns
    // it, so it only mirrors the caller's value.
    var inputValue by remember(value) { mutableStateOf(dashesRegex.replace(value, "")) }

    // Evaluates to "00000000", eight characters, which is the largest digit count accepted; it has
    // no remember key, so it is computed once.
    val strippedPattern by remember {
        mutableStateOf(dashesRegex.replace(pattern, ""))
    }

    // Re-created only when either callback changes. An edit of nine or more characters is dropped
    // without calling either callback, while an empty string is still forwarded.
    val onTextChange = remember(onValueChange, onDateSelectionChange) {
        { newValue: String ->
            if (newValue.length <= strippedPattern.length) {
                onValueChange(newValue)
                // The parser receives the raw digits even for partial input, and whatever it
                // returns, including null, is passed on unchanged.
                onDateSelectionChange(newValue.parseFromDefaultFormatWithoutDelimiter())
            }
        }
    }

    // The field always fills the parent's width on top of the given modifier, and the label and
    // placeholder fall back to fixed English text.
    OutlinedTextField(
        value = inputValue,
        onValueChange = onTextChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label ?: { Text("Date") },
        placeholder = placeholder ?: { Text("YYYY-MM-DD") },
        leadingIcon = leadingIcon,
        trailingIcon = {
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    onCalendarClick()
                },
                enabled = enabled,
            ) {
                Icon(Icons.Default.Event, contentDescription = "Select date")
            }
        },
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource
    )
}

/*
 * Wraps a single-line Material outlined text field with an optional helper line shown below it.
 * Typed text passes through a whitespace-collapsing callback to the caller, who owns the value and
 * must pass it back in as `value`. The helper text animates in only while it is non-blank. It is
 * colored like the field's label for the same enabled, error and interaction state, because both
 * read one shared interaction source.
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.amuseTypography

/**
 * The field is stateless: it displays only `value`, so a caller that ignores onValueChange sees no
 * change on screen. The default interactionSource is remembered at each call site.
 */
@Composable
fun AmuseOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    supportingText: String = "",
    isError: Boolean = false,
    label: String = "",
    placeholder: String = "",
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    trailingIcon: @Composable () -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Keyed on supportingText, so a new string rebuilds the derived flag. Blank strings such as "
    // " count as absent and hide the helper line.
    val supportsText by remember(supportingText) {
        derivedStateOf {
            supportingText.isNotBlank()
        }
    }
    // Collapses runs of whitespace into a single space before forwarding the value
    val trimmedOnValueChange = remember(onValueChange) {
        { it: String -> onValueChange(it.replace(Regex("\\s\\s+"), " ")) }
    }

    Column(
        modifier = modifier
    ) {
        // Input is normalized before it reaches the caller: typing "a   b" reports "a b". A single
        // tab is kept, because the regex needs two or more whitespace characters. The label and
        // placeholder slots are always passed, even when their strings are empty.
        OutlinedTextField(
            value = value,
            onValueChange = trimmedOnValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = {
                Text(label)
            },
            placeholder = {
                Text(placeholder)
            },
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            interactionSource = interactionSource
        )

        AnimatedVisibility(visible = supportsText) {
            // Passing the same interactionSource as the field lets focus change this color along
            // with the label. labelColor returns a State, which is read here through .value.
            Text(
                text = supportingText,
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                color = TextFieldDefaults.outlinedTextFieldColors()
                    .labelColor(enabled, isError, interactionSource).value,
                style = amuseTypography().caption
            )
        }
    }
}

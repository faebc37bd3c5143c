/*
 * Draws a single-line outlined password field with a trailing visibility toggle and an optional
 * error line below it. The text is masked until the user taps the toggle. That choice lives in
 * saveable local state, so the caller cannot read or set it. Each edit can be stripped by
 * whiteSpacePattern before onValueChange sees it, so the caller only ever receives filtered text
 * from this field.
 */
package io.amuse.android.presentation.compose.component.textField

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * Outlined password field with a show/hide toggle; errorText is shown under it while isError.
 */
@Composable
fun AmusePasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    whiteSpacePattern: Regex? = null,
) {
    // rememberSaveable keeps the show/hide choice across activity recreation; the field starts
    // masked.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier) {
        // Every match of whiteSpacePattern is removed from the new text. With a pattern that
        // matches spaces, typing "ab c" passes "abc" on. A null pattern passes the text through as
        // typed.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = { onValueChange(whiteSpacePattern?.let { pattern -> it.replace(pattern, "") } ?: it) },
            label = label,
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            singleLine = true,
            visualTransformation =
                if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // The icon shows the action a tap will take: a crossed eye while the text is
                    // visible, an open eye while it is masked.
                    Icon(
                        imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null,
                    )
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MixTapeColors.onSurfaceDefault,
                cursorColor = MixTapeColors.primary,
                focusedBorderColor = MixTapeColors.primary,
                focusedLabelColor = MixTapeColors.primary,
            ),
        )
        // Both conditions are needed. isError alone only recolours the field, errorText without
        // isError is not shown, and an empty errorText counts as absent.
        if (isError && !errorText.isNullOrEmpty()) {
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = MixTapeColors.error2,
                style = amuseTypography().caption,
            )
        }
    }
}

/*
 * Renders a single-line outlined password field whose text stays masked until the user taps the
 * trailing eye button. The visibility flag lives in saved state, so it survives recomposition and
 * state restoration. When `locked` is set, a grey lock icon replaces the toggle, and the
 * visibility can no longer be changed. The keyboard type is always forced to password, whatever
 * the caller passes.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors

@Composable
fun AmusePasswordFieldM3(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    locked: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    error: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    supportingText: @Composable (() -> Unit)? = null,
) {
    // Starts hidden. `rememberSaveable` keeps the choice across configuration changes, so a
    // rotation does not re-mask or reveal the text.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // A new `PasswordVisualTransformation` is built on each recomposition while hidden. The field
    // receives it directly, so the displayed text follows the flag.
    val visualTransformation =
        if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = label,
        supportingText = supportingText,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        trailingIcon = {
            if (locked) {
                // The lock icon has no click handler. While locked, whatever visibility state was
                // last set stays fixed.
                Icon(
                    painter = rememberVectorPainter(Icons.Default.Lock),
                    contentDescription = null,
                    tint = colorResource(R.color.grey_3),
                )
            } else {
                // The icon shows the current state: an open eye while the text is visible and a
                // crossed eye while it is masked.
                val image =
                    if (passwordVisible)
                        Icons.Filled.Visibility
                    else Icons.Filled.VisibilityOff

                // The description names the action a tap performs, which is the opposite of the
                // current state.
                val description = if (passwordVisible) "Hide password" else "Show password"

                // Flipping the saved flag recomposes this function, which swaps the
                // transformation, the icon and the description together.
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        imageVector = image,
                        description,
                        tint = MixTapeColors.onSurfaceMuted1
                    )
                }
            }
        },
        isError = error,
        visualTransformation = visualTransformation,
        // Only capitalization, auto-correct and IME action are taken over from the caller's options
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password).copy(
            capitalization = keyboardOptions.capitalization,
            autoCorrectEnabled = keyboardOptions.autoCorrectEnabled,
            imeAction = keyboardOptions.imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}

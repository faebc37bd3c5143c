/*
 * Shows the shared outlined text field with an optional lock badge as its trailing icon, and
 * passes every other setting through unchanged. The caller owns the text: value comes in, and each
 * edit goes back out through onValueChange.
 */
package io.amuse.android.presentation.compose.component.textField

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import io.amuse.android.R

/**
 * Every parameter has a default. The default interactionSource is remembered at this call's
 * position, so each use keeps its own source unless the caller passes one in.
 */
@Composable
fun AmuseTextFieldWithPaywallLock(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    isError: Boolean = false,
    placeholder: String = "",
    supportingText: String = "",
    isLocked: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChange: (String) -> Unit = {}
) {
    // isLocked is the only parameter that is not forwarded directly; it is read only inside the
    // trailing icon slot.
    AmuseOutlinedTextField(
        modifier = modifier,
        value = value,
        label = label,
        isError = isError,
        placeholder = placeholder,
        supportingText = supportingText,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        trailingIcon = {
            if (isLocked) {
                // The badge is drawn only when isLocked is true. Locking does not disable editing
                // by itself, because that still follows enabled.
                Image(
                    painter = painterResource(id = R.drawable.ic_badge_lock),
                    contentDescription = ""
                )
            }
        },
        onValueChange = onValueChange
    )
}

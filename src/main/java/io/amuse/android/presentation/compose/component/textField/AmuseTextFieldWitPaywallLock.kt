/*
 * Renders an outlined text field that shows a lock badge as its trailing icon when isLocked is
 * true, passing every other setting and each edit straight through to AmuseOutlinedTextField.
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
 * isLocked is read only inside the trailing icon, so a locked field stays editable unless enabled
 * is also false; the default interaction source is remembered per call site.
 */
@Composable
fun AmuseTextFieldWitPaywallLock(
  modifier: Modifier = Modifier,
  text: String = "",
  supportingText: String = "",
  isError: Boolean = false,
  label: String = "",
  placeholder: String = "",
  isLocked: Boolean = false,
  enabled: Boolean = true,
  keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  onTextChanged: (String) -> Unit = {},
) {
  // value comes from text and edits go to onTextChanged, so the caller must hold and update the
  // text.
  AmuseOutlinedTextField(
    modifier = modifier,
    value = text,
    supportingText = supportingText,
    isError = isError,
    trailingIcon = {
      if (isLocked) {
        // The trailingIcon lambda is always supplied; when not locked it simply emits nothing.
        Image(
          painter = painterResource(R.drawable.ic_badge_lock),
          contentDescription = ""
        )
      }
    },
    label = label,
    placeholder = placeholder,
    enabled = enabled,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    onValueChange = onTextChanged,
  )
}

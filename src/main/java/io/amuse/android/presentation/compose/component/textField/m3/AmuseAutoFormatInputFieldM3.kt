package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Outlined text field that writes its input into mask as it is typed: each maskChar of the mask
 * takes one typed character and every other mask character is put in as a literal. With mask
 * "0000-00-00", typing "19900101" gives "1990-01-01"; input beyond the mask is dropped.
 */
@Composable
fun AmuseAutoFormatInputFieldM3(
    value: String,
    onValueChange: (String) -> Unit,
    mask: String,
    maskChar: Char,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = { onValueChange(applyMask(it, mask, maskChar)) },
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        singleLine = singleLine,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

private fun applyMask(input: String, mask: String, maskChar: Char): String {
    val literals = mask.filter { it != maskChar }.toSet()
    val typed = input.filter { it !in literals }
    val out = StringBuilder()
    var index = 0
    for (symbol in mask) {
        if (index >= typed.length) break
        if (symbol == maskChar) {
            out.append(typed[index++])
        } else {
            out.append(symbol)
        }
    }
    return out.toString()
}

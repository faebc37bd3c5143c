/*
 * Draws a full-width, single-line search field with a leading search icon and a trailing clear
 * button that appears only while value is not empty. The field keeps no text of its own and shows
 * whatever value the caller passes back after onValueChange. The keyboard's search action only
 * clears focus, so any searching happens in the caller as it reacts to value changes.
 */
package io.amuse.android.presentation.compose.component.textField

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * Single-line search field with a search icon; a clear icon empties it while it holds text.
 */
@Composable
fun AmuseSearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    onValueChange: (String) -> Unit,
) {
    // The focus manager is read during composition because the keyboard action lambda runs later,
    // outside it.
    val focusManager = LocalFocusManager.current
    // placeholder is passed as null when none is given, so no empty Text is composed for it.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = amuseTypography().body1,
        placeholder = placeholder?.let { { Text(text = it) } },
        leadingIcon = {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Clearing goes through onValueChange with an empty string, so the caller's state
                // decides the new text. The button disappears once that empty value comes back.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MixTapeColors.onSurfaceDefault,
            cursorColor = MixTapeColors.primary,
            focusedBorderColor = MixTapeColors.primary,
            unfocusedBorderColor = MixTapeColors.onSurfaceMuted2,
            leadingIconColor = MixTapeColors.onSurfaceMuted2,
            trailingIconColor = MixTapeColors.onSurfaceMuted2,
            placeholderColor = MixTapeColors.onSurfaceMuted2,
        ),
    )
}

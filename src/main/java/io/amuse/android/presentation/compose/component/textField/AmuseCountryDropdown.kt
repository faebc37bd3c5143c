/*
 * Shows a country selector made of a read-only outlined text field and a picker dialog. The field
 * only displays the caller's value. A clickable box laid over it flips a remembered expanded flag,
 * and while that flag is set the dialog lists the countries by name and emoji. Picking an entry
 * passes its position in items to the caller and clears the flag, so the caller must update value
 * itself for the field to change.
 */
package io.amuse.android.presentation.compose.component.textField

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.country.Country
import io.amuse.android.presentation.compose.component.phone.AmusePickerDialog
import io.amuse.android.presentation.compose.component.phone.AmusePickerDialogModel

/**
 * onValueChange receives an index into items, not a country or string; for items [A, B, C],
 * choosing B passes 1.
 */
@Composable
fun AmuseCountryDropDown(
    value: String,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: String? = null,
    dialogTitle: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    locked: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    isError: Boolean = false,
    items: List<Country>
) {
    val context = LocalContext.current
    // The remember call keeps the open or closed state across recompositions, and it starts closed
    // each time this composable enters the tree.
    val expanded = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The field's own onValueChange ignores edits, so typed text never reaches the caller; new
        // values arrive only through the dialog.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = modifier
                .fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            placeholder = placeholder?.let { { Text(it) } },
            leadingIcon = leadingIcon,
            trailingIcon = {
                if (locked) {
                    // When locked, the lock icon takes the arrow's place, so the arrow's open or
                    // closed direction is not shown.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_locked),
                        contentDescription = null, tint = colorResource(id = R.color.grey_3)
                    )
                } else {
                    // The arrow points up while the dialog is open and down while it is closed,
                    // read from the same flag the overlay toggles.
                    Icon(
                        imageVector = if (expanded.value) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                        contentDescription = ""
                    )
                }
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine
        )

        // Overlay over the read-only field that toggles the picker
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(65.dp)
                .clickable {
                    // Each tap inverts the flag, and the dialog branch below follows it on the
                    // next recomposition.
                    expanded.value = !expanded.value
                }
        )

    }

    if (expanded.value) {
        // Dismissing and selecting both clear the flag, which removes the dialog from composition;
        // keepSearch gets expanded.value, which is always true inside this branch.
        AmusePickerDialog(
            title = dialogTitle,
            items = items.map { AmusePickerDialogModel(it.name, it.countryEmoji) },
            onDismissRequest = { expanded.value = false },
            onSelected = { index ->
                onValueChange(index)
                expanded.value = false
            },
            keepSearch = expanded.value
        )
    }
}

/*
 * Shows a calendar icon button whose press dispatches ShowDatePickerDialog with the negated
 * showDatepicker value, toggling whether the picker is requested.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeAction

@Composable
internal fun HyperwalletCreateUserScreenM3DatePickerButton(
    dispatcher: (HyperwalletPayeeAction) -> Unit,
    showDatepicker: State<Boolean>,
) {
    // The State is read when the button is clicked, so a current false sends true and a current
    // true sends false.
    IconButton(
        onClick = {
            dispatcher(HyperwalletPayeeAction.ShowDatePickerDialog(!showDatepicker.value))
        },
    ) {
        // No content description is given, so screen readers get no label for this button.
        Icon(Icons.Outlined.CalendarToday, contentDescription = null)
    }
}

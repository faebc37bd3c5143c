/*
 * Sends two validation actions that carry the current first and last name values.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.State

import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeAction

internal fun HyperwalletCreateUserScreenM3ValidateNames(
    dispatcher: (HyperwalletPayeeAction) -> Unit,
    firstName: State<String>,
    lastName: State<String>,
) {
    // First name is dispatched before last name, and each reads its State value at call time.
    dispatcher(HyperwalletPayeeAction.ValidateFirstName(firstName.value))
    dispatcher(HyperwalletPayeeAction.ValidateLastName(lastName.value))
}

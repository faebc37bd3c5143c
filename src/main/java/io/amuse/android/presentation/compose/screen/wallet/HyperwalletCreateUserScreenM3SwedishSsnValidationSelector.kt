/*
 * Store listener that copies the isValid flag of the payee's Swedish SSN validation into result,
 * casting the untyped store state to AppState first.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

internal class HyperwalletCreateUserScreenM3SwedishSsnValidationSelector(
    private val result: MutableState<Boolean?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).hyperwalletPayeeState.swedishSSNValidation.isValid

    }
}

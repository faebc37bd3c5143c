/*
 * Copies the payee's address line one from store state into a MutableState each time it is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class HyperwalletCreateUserScreenM3AddressLineOneSelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // A null address is stored as an empty string.
        result.value = ((store.state) as AppState).hyperwalletPayeeState.addressLineOne ?: ""
    }
}

/*
 * Copies the payee's selected American state from store state into a MutableState each time it is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class HyperwalletCreateUserScreenM3AmericanStateSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // A null value is written unchanged, with no default.
        result.value = (store.state as AppState).hyperwalletPayeeState.americanState
    }
}

/*
 * Copies americanStates from the store's config state, not the payee state, into a MutableState
 * each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class HyperwalletCreateUserScreenM3AmericanStatesSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // A null value is passed through.
        result.value = (store.state as AppState).configState.americanStates
    }
}

/*
 * Copies the first name from the account state, not the payee state, into a MutableState each time
 * it is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class HyperwalletCreateUserScreenM3FirstNameSelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // A null first name becomes an empty string.
        result.value = ((store.state) as AppState).accountState.firstName ?: ""
    }
}

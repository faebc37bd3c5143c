/*
 * Copies the payee's American state text from store state into a MutableState each time it is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class HyperwalletCreateUserScreenM3AmericanStateTextSelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // Null text is replaced by an empty string here.
        result.value = ((store.state) as AppState).hyperwalletPayeeState.americanStateText
            ?: ""
    }
}

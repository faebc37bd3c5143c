/*
 * Writes the active offer's recoup amount, which may be null, from the store's wallet state into
 * Compose state on each invocation.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class RecoupAmountSelector(
    private val result: MutableState<Double?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        result.value = (store.state as AppState).walletState.activeOfferRecoupAmount
    }
}

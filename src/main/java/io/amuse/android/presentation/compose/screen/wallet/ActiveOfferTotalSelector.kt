/*
 * Copies the wallet's active offer total from the store into Compose state whenever invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class ActiveOfferTotalSelector(
    private val result: MutableState<Double?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // A null total is stored as is, and the cast throws if the store's state is not an
        // AppState.
        result.value = (store.state as AppState).walletState.activeOfferTotal
    }
}

/*
 * Publishes the wallet balance plus the offer user amount into Compose state each time it is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class BalanceWithOffersSelector(
    private val result: MutableState<Double>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        val state = store.state as AppState
        // A balance of 100.0 and an offer amount of 25.5 yield 125.5.
        result.value = (state.walletState.balance + state.walletState.totalOfferUserAmount)
    }
}

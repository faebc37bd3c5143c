/*
 * On each invocation, copies the wallet balance from the store's current state into the
 * MutableState; the state must be an AppState or the cast throws.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletBalanceSelector(
    private val result: MutableState<Double>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() = updateResult()

    fun updateResult() = result.run {
        value = (store.state as AppState).walletState.wallet
            .let {
                // A missing wallet, transaction summary or balance all yield 0.0.
                it?.transactionSummary?.balance ?: 0.0
            }
    }
}

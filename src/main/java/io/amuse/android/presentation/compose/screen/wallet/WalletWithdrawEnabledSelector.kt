/*
 * Passes the balance held in balanceDelegate to walletState.isWithdrawEnabled and stores the
 * Boolean result in the MutableState.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletWithdrawEnabledSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
    private val balanceDelegate: State<Double>
) : () -> Unit {

    override fun invoke() = updateResult()

    fun updateResult() = result.run {
        // The balance is read only at call time, so a balance update made after this call leaves
        // the result stale.
        value = (store.state as AppState).walletState
            .isWithdrawEnabled(balanceDelegate.value)
    }
}

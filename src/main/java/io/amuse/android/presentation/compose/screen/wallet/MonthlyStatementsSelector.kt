/*
 * Each invocation copies the wallet's monthly statement list from the store into Compose state,
 * replacing the list it held before.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class MonthlyStatementsSelector(
    private val result: MutableState<List<WalletMonthlyRoyalty>?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // The list may be null and is stored unchanged, and the cast requires the store's state to
        // be an AppState.
        result.value = (store.state as AppState).walletState.monthlyStatements
    }
}

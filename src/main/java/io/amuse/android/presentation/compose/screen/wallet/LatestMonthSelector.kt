/*
 * On each invocation, reads the latest month with statements from the store's wallet state and
 * writes it into a Compose state holder.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class LatestMonthSelector(
    private val result: MutableState<WalletMonthlyStatement?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // Null is written through, so readers of the state must handle it.
        result.value = (store.state as AppState).walletState.latestMonthWithStatements
    }
}

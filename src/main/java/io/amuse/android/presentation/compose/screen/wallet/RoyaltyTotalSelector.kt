/*
 * Turns the wallet's transaction summary royalty total into display text with WalletUtils and
 * stores that string in Compose state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import org.reduxkotlin.TypedStore

private class RoyaltyTotalSelector(
    private val result: MutableState<String>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // Formatting runs on every call, even when the total has not changed.
        result.value = WalletUtils.formatAmount((store.state as AppState).walletState.transactionSummaryRoyaltyTotal)
    }
}

/*
 * Callable that turns the wallet's transaction-summary withdrawal total into a display string
 * through WalletUtils.formatAmount and stores it in a Compose state.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import org.reduxkotlin.TypedStore

class WithdrawalTotalSelector(val result: MutableState<String>, val store: TypedStore<AppState, *>) : () -> Unit {
    override fun invoke() {
        // Math.abs drops the sign first, so a total of -25.0 is formatted exactly as 25.0 would
        // be.
        result.value =
            WalletUtils.formatAmount(
                Math.abs(store.getState().walletState.transactionSummaryWithdrawalTotal),
            )
    }
}

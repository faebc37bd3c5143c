/*
 * On click, dispatches WithdrawOfferClicked with the current balance and transfer method id,
 * leaving the offer fields null. Both values are read from State at click time.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import io.amuse.android.domain.redux.wallet.WalletAction

private class WalletWithdrawClick(
    transferMethodExternalId: State<String?>,
    private val dispatcher: (WalletAction) -> Unit,
    balance: State<Double>
) : () -> Unit {
    private val transferMethodExternalId by transferMethodExternalId
    private val balance by balance

    override fun invoke() {
        // When no transfer method id is set, nothing is dispatched and the click does nothing.
        transferMethodExternalId?.let { nonNullTransferMethodId ->
            dispatcher.invoke(
                WalletAction.WithdrawOfferClicked(
                    balance = balance,
                    offerId = null,
                    offerType = null,
                    amount = null,
                    transferMethodExternalId = nonNullTransferMethodId
                )
            )
        }
    }
}

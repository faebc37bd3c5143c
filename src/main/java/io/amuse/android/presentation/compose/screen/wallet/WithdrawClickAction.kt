/*
 * Dispatches WithdrawOfferClicked when invoked, with the current balance, no amount, no offer id
 * and the NONE offer type.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.State

import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.wallet.WalletAction

private class WithdrawClickAction(
    val transferMethodExternalId: State<String?>,
    val dispatcher: (WalletAction) -> Unit,
    val balance: State<Double>,
) : () -> Unit {
    override fun invoke() {
        // If no transfer method id is set, the call does nothing; otherwise that id is sent with
        // the action.
        transferMethodExternalId.value?.let { methodId ->
            dispatcher.invoke(
                WalletAction.WithdrawOfferClicked(
                    balance = balance.value,
                    amount = null,
                    offerType = WalletFastForwardOfferType.NONE,
                    offerId = null,
                    transferMethodExternalId = methodId,
                ),
            )
        }
    }
}

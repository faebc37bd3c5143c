/*
 * Defines the wallet events posted on the app-wide Rx bus, from payload-free signals to cases
 * carrying an API error, payee data, or a balance with a fast-forward offer.
 */
package io.amuse.android.presentation.screens.wallet

import io.amuse.android.data.network.ApiError
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.util.rx.BaseRxBusEvent

/**
 * Wallet events sent on the app-wide Rx bus.
 */
sealed class WalletEventGlobal : BaseRxBusEvent() {
    /**
     * Payload-free cases are singletons, so receivers can match them by identity.
     */
    object TransferMethodAdded : WalletEventGlobal()
    data class TransferMethodError(val error: ApiError) : WalletEventGlobal()
    object OnGoToSettingsClick : WalletEventGlobal()
    data class OnSetupAccountClicked(val payeeData: PayeeData) : WalletEventGlobal()
    data class WithdrawOfferClicked(val balance: Double, val offer: WalletFastForwardOffer) : WalletEventGlobal()
}

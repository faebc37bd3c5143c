/*
 * Backs the reminder screen for a fast-forward offer. setupData stores the balance, offer and
 * transfer method, then fills the data-bound display fields. withdraw later builds a WalletAction
 * from that same stored state. setupData must run before withdraw, or the offer is still null and
 * nothing is dispatched. Each of the four observable properties notifies its own binding id
 * whenever it is assigned.
 */
package io.amuse.android.presentation.screens.wallet.offer.reminders

import android.app.Application
import io.amuse.android.BR
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import kotlin.properties.Delegates.observable

class OfferRemindersViewModel(
    app: Application,
    private val dispatchWrapper: DispatchWrapper
) : BaseViewModel(app) {

    private var balance = 0.0
    private var offer: WalletFastForwardOffer? = null
    private var transferMethodExternalId: String? = null

    var isFFWD: Boolean by observable(false) { _, _, _ -> notifyPropertyChanged(BR.ffwd) }
    var txtTransferAmount: String by observable("") { _, _, _ -> notifyPropertyChanged(BR.txtTransferAmount) }
    var txtFee: String by observable("") { _, _, _ -> notifyPropertyChanged(BR.txtFee) }
    var termsConfirmed by observable(false) { _, _, _ -> notifyPropertyChanged(BR.termsConfirmed) }

    fun setupData(
        balance: Float,
        offer: WalletFastForwardOffer,
        transferMethodExternalId: String?
    ) {
        // The Float is widened to Double, so the stored value keeps only float precision.
        this.balance = balance.toDouble()
        this.offer = offer
        this.transferMethodExternalId = transferMethodExternalId

        // Only FFWD_AUTO offers set the flag; any other offer type leaves it false.
        isFFWD = offer.offerType == WalletFastForwardOfferType.FFWD_AUTO
        // Formats with the default locale to exactly two decimals, e.g. 100.0 + 25.5 gives
        // "125.50".
        txtTransferAmount = String.format("%.2f", this.balance + offer.totalUserAmount)
        txtFee = WalletUtils.formatAmount(offer.totalFeeAmount)
    }

    fun withdraw() {
        // Dispatches only when both the offer and the transfer method id are non-null; otherwise
        // the click does nothing.
        this.offer?.let {
            this.transferMethodExternalId?.let { id ->
                dispatchWrapper.dispatch(
                    WalletAction.WithdrawOfferClicked(
                        balance = balance,
                        offerId = it.id,
                        offerType = it.offerType,
                        amount = balance + it.totalAmount,
                        transferMethodExternalId = id
                    )
                )
            }
        }
    }

}

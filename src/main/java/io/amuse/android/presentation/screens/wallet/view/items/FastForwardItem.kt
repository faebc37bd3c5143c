/*
 * Binds a fast-forward offer card. It shows the current balance plus the offer's user amount, and
 * on click hands the raw inputs to an optional handler.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

class FastForwardItem(
    private val balance: Double,
    private val offer: WalletFastForwardOffer,
    val payeeData: PayeeData,
    private val onClick: ((Double, WalletFastForwardOffer, PayeeData) -> Unit)?,
) : BaseObservable() {
    /**
     * The displayed sum is for display only. The click passes the unsummed balance.
     */
    val balanceString: String
        get() = WalletUtils.formatAmount(balance + offer.totalUserAmount)

    fun onItemClicked() {
        // With a null handler, the click does nothing.
        onClick?.invoke(balance, offer, payeeData)
    }
}

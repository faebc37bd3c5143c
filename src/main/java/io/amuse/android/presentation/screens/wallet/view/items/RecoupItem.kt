/*
 * Extends the balance card with the recoup progress of an active offer. It keeps all of
 * BalanceItem's button and disclaimer logic and adds a percentage and a subtitle taken from the
 * offer.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.getResString

class RecoupItem(
    balance: Double,
    payeeData: PayeeData,
    splitsCount: Int,
    callback: BalanceItem.Callback,
    private val offer: WalletFastForwardActiveOffer,
) : BalanceItem(balance, payeeData, splitsCount, callback) {

    /**
     * Converted to an Int for display, and percentageString appends a percent sign to this value.
     */
    val percentage: Int
        get() = offer.recoupPercentage.toInt()

    val percentageString: String
        get() = "$percentage%"

    val subtitle: String
        get() {
            val recoupAmount = WalletUtils.formatAmount(offer.recoupAmount)
            // This local shadows the balance property and holds the offer's total, not the card's
            // balance.
            val balance = WalletUtils.formatAmount(offer.total)
            return getResString(R.string.wallet_lbl_recoup_subtitle, recoupAmount, balance)
        }
}

/*
 * A balance card shown while an active fast-forward offer is being recouped. Each property is
 * computed from the offer on every read, and nothing is stored in the item itself.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRM
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.extensions.getResString

class BalanceRecoupItem(
    balance: Double,
    payee: HyperwalletPayee?,
    trm: HyperwalletTRM?,
    index: Int,
    callback: BalanceItem.Callback,
    private val offer: WalletFastForwardActiveOffer,
) : BalanceItem(balance, payee, trm, index, callback) {

    /**
     * The resource string gets the recoup amount first and the offer total second, both formatted
     * by WalletUtils.
     */
    val subtitle: String
        get() = getResString(
            R.string.wallet_fast_forward_recoup_account_subtitle,
            WalletUtils.formatAmount(offer.recoupAmount),
            WalletUtils.formatAmount(offer.total)
        )

    val percentage: Int
        get() = offer.recoupPercentage.toInt()

    /**
     * Appends a percent sign to percentage, e.g. 42 becomes "42%".
     */
    val percentageString: String
        get() = "$percentage%"

}

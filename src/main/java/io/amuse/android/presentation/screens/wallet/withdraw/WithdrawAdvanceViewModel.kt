/*
 * Holds the balance and advance offer for the withdraw-advance screen and turns them into display
 * strings for data binding. setupExtras must run first: it reads a float balance and a
 * JSON-encoded offer from the arguments and formats four strings. withdraw later posts a global
 * wallet event carrying that same balance and offer.
 */
package io.amuse.android.presentation.screens.wallet.withdraw

import android.app.Application
import android.os.Bundle
import com.google.gson.Gson
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.WalletEventGlobal
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.extensions.getResString
import com.priralio.rxeventbus.RxEventBus
import kotlin.properties.Delegates

class WithdrawAdvanceViewModel(application: Application) : BaseViewModel(application) {

    private var balance: Double = 0.0
    private var offer: WalletFastForwardOffer? = null


    /**
     * Each setter fires a property change for its BR id so bound views refresh.
     */
    var balanceAmount: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.balanceAmount) }
    var advanceAmount: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.advanceAmount) }
    var feeAmount: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.feeAmount) }
    var description: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.description) }

    fun setupExtras(arguments: Bundle?) {
        // The balance is read as a float and widened, so 12.5f becomes 12.5. A null bundle or a
        // missing key gives 0.0.
        balance = arguments?.getFloat("balance")?.toDouble() ?: 0.0
        offer = arguments?.getString("offer")?.let {
            Gson().fromJson(it, WalletFastForwardOffer::class.java)
        }
        // Without a parsed offer nothing is formatted, and all four strings stay empty.
        if (offer != null) {
            val fee = WalletUtils.formatAmount(offer!!.totalFeeAmount)
            val rate = WalletUtils.formatPercentage(offer!!.effectiveFeeRate)

            balanceAmount = getResString(R.string.payout_success_current_earnings_number, WalletUtils.formatAmount(balance))
            advanceAmount = getResString(R.string.wallet_fast_forward_advance_amount_number, WalletUtils.formatAmount(offer!!.totalUserAmount))
            feeAmount = getResString(R.string.transaction_fee, fee)
            // The formatted fee is reused here, with the effective rate as the second format
            // argument.
            description = getResString(R.string.amuse_will_receive_desc, fee, rate)
        }
    }

    fun withdraw() {
        if (offer != null) {
            // No event is sent while offer is null, so calling this before setupExtras has no
            // effect.
            RxEventBus.notifySubscribers(WalletEventGlobal.WithdrawOfferClicked(balance, offer!!))
        }
    }
}

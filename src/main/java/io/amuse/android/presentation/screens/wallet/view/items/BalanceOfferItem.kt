/*
 * A wallet balance card with two tabs: the plain balance, and a fast-forward advance offer. Each
 * bindable property uses an observable delegate, so every assignment notifies data binding.
 * onTabSelected rewrites all of them for the chosen tab and stores that tab in selectedTab.
 * onWithdrawClicked later reads selectedTab to send the withdrawal either to the base behaviour or
 * to the callback along with the offer.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.Bindable
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRM
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.presentation.listeners.OnTabSelectedListener
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.extensions.getResString
import kotlin.properties.Delegates

class BalanceOfferItem(
    balance: Double,
    payee: HyperwalletPayee?,
    trm: HyperwalletTRM?,
    index: Int,
    callback: BalanceItem.Callback,
    private val offer: WalletFastForwardOffer,
) : BalanceItem(balance, payee, trm, index, callback), OnTabSelectedListener {

    /**
     * The starting header matches what onTabSelected sets for tab 0, so the card shows the balance
     * state before any tab is chosen.
     */
    @get:Bindable
    var title: String by Delegates.observable(
        getResString(R.string.wallet_fast_forward_balance_header)
    ) { _, _, _ -> notifyPropertyChanged(BR.title) }

    /**
     * Tab 0 always formats this subtitle with the literal "0", both here and in onTabSelected.
     */
    @get:Bindable
    var subtitle: String by Delegates.observable(
        getResString(R.string.wallet_fast_forward_balance_subtitle, "0")
    ) { _, _, _ -> notifyPropertyChanged(BR.subtitle) }

    @get:Bindable
    var description: String by Delegates.observable(getDescriptionString(balance)) { _, _, _ ->
        notifyPropertyChanged(BR.description)
    }

    @get:Bindable
    var withdrawEnabled: Boolean by Delegates.observable(
        isWithdrawEnabled(balance)
    ) { _, _, _ ->
        notifyPropertyChanged(BR.withdrawEnabled)
    }


    /**
     * Starts at 0 to match the initial values above; onWithdrawClicked reads it to decide where a
     * withdrawal goes.
     */
    @get:Bindable
    var selectedTab: Int by Delegates.observable(0) { _, _, _ ->
        notifyPropertyChanged(BR.selectedTab)
    }

    fun tabBalanceString(): String = WalletUtils.formatAmount(balance)

    fun tabAdvanceString(): String {
        // The advance adds the offer's user amount to the current balance, e.g. a balance of 100.0
        // and totalUserAmount of 50.0 format as 150.0.
        val advance = balance + offer.totalUserAmount
        return WalletUtils.formatAmount(advance)
    }

    override fun isSetupAccountEnabled(): Boolean {
        // A positive offer total enables account setup even when the base rule would not; with a
        // total of 0 the base result decides.
        return super.isSetupAccountEnabled() || offer.totalAmount > 0
    }

    override fun onTabSelected(tab: Int) {
        // Stored first, so a later withdraw click follows the tab now shown.
        selectedTab = tab

        // Tab 0 shows the plain balance, any other tab the advance offer
        when {
            tab != 0 -> {
                title = getResString(R.string.wallet_fast_forward_pending_header)
                subtitle = getResString(
                    R.string.wallet_fast_forward_pending_subtitle,
                    WalletUtils.formatPercentage(offer.feePercentage),
                    WalletUtils.formatAmount(offer.totalFeeAmount),
                )
                // On the advance tab, the description and withdraw state come from the offer's
                // totalAmount instead of the balance.
                description = getDescriptionString(offer.totalAmount)
                withdrawEnabled = isWithdrawEnabled(offer.totalAmount)

                // The callback is told only when switching to the advance tab, not when returning
                // to tab 0.
                callback.onAdvanceTabSelected()
            }

            else -> {
                title = getResString(R.string.wallet_fast_forward_balance_header)
                subtitle = getResString(
                    R.string.wallet_fast_forward_balance_subtitle,
                    "0",
                )
                description = getDescriptionString(balance)
                withdrawEnabled = isWithdrawEnabled(balance)
            }
        }
    }

    override fun onWithdrawClicked() {
        // Only tab 0 uses the base withdrawal; any other tab hands the balance and offer to the
        // callback.
        if (selectedTab == 0) super.onWithdrawClicked()
        else callback.onWithdrawOfferClicked(balance, offer)
    }

}

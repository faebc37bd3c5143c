/*
 * Backs a data-bound screen that presents a wallet fast-forward offer. setupData is the single
 * entry point. It derives whether a payee is usable and whether the offer is the FFWD_AUTO kind,
 * formats the balance, total, amount, fee and expiry into observable strings, and then refills the
 * FAQ adapter. Each property's observable delegate raises its binding id on every assignment, so
 * the view updates as each line of setupData runs. Because the adapter is cleared before it is
 * refilled, calling setupData again replaces the entries instead of appending to them.
 */
package io.amuse.android.presentation.screens.wallet.offer

import android.app.Application
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.getResString
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Holds display state only and does no loading itself; callers must pass the balance, offer and
 * payee data in through setupData.
 */
class OfferViewModel(application: Application) : BaseViewModel(application) {


    /* ====================================================================================
     *  Properties
     * --------------------------------------------------------------------------------- */

    private val formatter: SimpleDateFormat = SimpleDateFormat("MMM d", Locale.getDefault())

    /* ====================================================================================
    *  Observable properties
    * --------------------------------------------------------------------------------- */

    var isFFWD: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.ffwd)
    }

    /**
     * Starts as true, so until setupData runs the view behaves as if a payee is present.
     */
    var hayPayee: Boolean by Delegates.observable(true) { _, _, _ ->
        notifyPropertyChanged(BR.hayPayee)
    }

    var txtBalance: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.txtBalance)
    }

    var txtTotalAmount: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.txtTotalAmount)
    }

    var txtAmount: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.txtAmount)
    }

    var txtFee: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.txtFee)
    }

    var txtExpiration: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.txtExpiration)
    }

    /* ====================================================================================
     *  Adapters
     * --------------------------------------------------------------------------------- */

    val adapter = OfferFaqAdapter(ArrayList())


    /* ====================================================================================
     *  Logic
     * --------------------------------------------------------------------------------- */

    private fun parseFAQs(type: WalletFastForwardOfferType?) {

        // Without this reset, a second setupData call would add the same questions twice.
        adapter.clear()

        // Each FAQ entry is a "question;answer" string; malformed entries are skipped
        (when (type) {
            // The resource strings are not trimmed after splitting, so any space around the
            // semicolon stays in the shown question or answer.
            WalletFastForwardOfferType.PIPELINE_ADVANCE -> listOf(
                getResString(R.string.wallet_advance_offer_get_paid_early_faq_item_1),
                getResString(R.string.wallet_advance_offer_get_paid_early_faq_item_2),
                getResString(R.string.wallet_advance_offer_get_paid_early_faq_item_3),
                getResString(R.string.wallet_advance_offer_get_paid_early_faq_item_4),
                getResString(R.string.wallet_advance_offer_get_paid_early_faq_item_5)
            )
            // An entry with two semicolons, such as "a;b;c", splits into three parts and is
            // dropped by the size check below.
            WalletFastForwardOfferType.FFWD_AUTO -> listOf(
                getResString(R.string.wallet_advance_offer_ffwd_faq_item_1),
                getResString(R.string.wallet_advance_offer_ffwd_faq_item_2),
                getResString(R.string.wallet_advance_offer_ffwd_faq_item_3),
                getResString(R.string.wallet_advance_offer_ffwd_faq_item_4),
                getResString(R.string.wallet_advance_offer_ffwd_faq_item_5)
            )
            else -> listOf()
        })
            .filterNot { it.trim().isEmpty() }
            .map { it.split(";") }
            .filter { it.size == 2 }
            .map { Pair(it[0], it[1]) }
            .forEach { adapter.addItem(it) }
    }

    /**
     * The order of the steps matters only in that the FAQs are filled last; the text fields do not
     * depend on each other.
     */
    fun setupData(balance: Float, offer: WalletFastForwardOffer, payeeData: PayeeData) {
        // Both the payee and its transfer method must be non-null; either one missing sets
        // hayPayee to false.
        hayPayee = payeeData.payee != null && payeeData.transferMethod() != null
        isFFWD = offer.offerType == WalletFastForwardOfferType.FFWD_AUTO
        // The balance keeps its sign; e.g. -12.5 becomes "$-12.50". The
        // format uses the default locale, so the decimal separator may be a comma.
        txtBalance = "$${String.format("%.2f", balance)}"
        // The total is the signed balance plus the offer amount; e.g. balance -12.5 and
        // totalUserAmount 40 give "$27.50".
        txtTotalAmount = "$${String.format("%.2f", balance + offer.totalUserAmount)}"
        // This is the offer amount alone, without the balance; for example, totalUserAmount 40
        // gives "$40.00".
        txtAmount = "$${String.format("%.2f", offer.totalUserAmount)}"
        // The fee goes through WalletUtils.formatAmount rather than the inline "$%.2f" pattern
        // above, so its layout follows that helper.
        txtFee = WalletUtils.formatAmount(offer.totalFeeAmount)
        // The "MMM d" pattern gives a short month name and the day of the month in the default
        // locale, with no year or time.
        txtExpiration = formatter.format(offer.expiresAt)

        // Offer types other than the two listed, and a null type, leave the FAQ list empty.
        parseFAQs(offer.offerType)
    }
}

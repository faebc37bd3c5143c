/*
 * Shows a congratulation screen for an accepted offer amount that arrives as a navigation
 * argument, and closes it when OK is tapped. onViewCreated runs the superclass setup first, then
 * writes the amount text, then wires the button, so both steps can use dataBinding.
 */
package io.amuse.android.presentation.screens.wallet.offer.confetti

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import io.amuse.android.R
import io.amuse.android.databinding.WalletOfferConfettiFragmentBinding
import io.amuse.android.util.databinding.binders.setSafeClickListener
import io.amuse.android.util.getResString

class OfferConfettiFragment :
    Hilt_OfferConfettiFragment<WalletOfferConfettiFragmentBinding, OfferConfettiViewModel>() {

    /**
     * Read lazily from the fragment's arguments through OfferConfettiFragmentArgs.fromBundle,
     * which throws if no amount was passed.
     */
    private val args: OfferConfettiFragmentArgs by navArgs()
    private val viewModelInstance by viewModels<OfferConfettiViewModel>()

    override val layoutRes: Int get() = R.layout.wallet_offer_confetti_fragment

    override val viewModel: OfferConfettiViewModel get() = viewModelInstance

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.btnOk.setSafeClickListener {
            // Allowing state loss lets a tap that arrives after the state was saved close the
            // dialog without throwing.
            dismissAllowingStateLoss()
        }
    }

    private fun setupUI() {
        // The amount is rounded to two decimals in the default locale, so 12.5 becomes "12.50" and
        // may use a comma as separator.
        dataBinding.txtAmount.text =
            getResString(R.string.wallet_confetti_lbl_hooray, "%.2f".format(args.amount))
    }
}

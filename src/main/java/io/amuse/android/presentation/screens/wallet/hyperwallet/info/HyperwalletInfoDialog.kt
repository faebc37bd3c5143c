/*
 * Shows an explanatory dialog about Hyperwallet payouts with a clickable help link and two
 * buttons. The link opens a PayPal help page in WebActivity. Confirming builds the Hyperwallet
 * SDK's select-transfer-method screen, using this dialog's view model as the SDK's token provider,
 * starts it and pops the dialog. Dismissing navigates to the wallet destination instead.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.hyperwallet.android.ui.transfermethod.HyperwalletTransferMethodUi
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.HyperwalletInfoDialogBinding
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.util.getResString
import io.amuse.android.util.extensions.makeLinks
import io.amuse.android.util.extension.setOnSafeClickListener

@AndroidEntryPoint
class HyperwalletInfoDialog : Hilt_HyperwalletInfoDialog<HyperwalletInfoDialogBinding, HyperwalletInfoViewModel>() {
    override val layoutRes: Int
        get() = R.layout.hyperwallet_info_dialog
    override val viewModel: HyperwalletInfoViewModel by viewModels()

    /**
     * Lazy, so the SDK instance is built on the first button tap, when the fragment is attached
     * and requireActivity cannot throw.
     */
    private val hyperwalletTransferMethodUi: HyperwalletTransferMethodUi by lazy {
        HyperwalletTransferMethodUi.getInstance(requireActivity(), viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        with(dataBinding.txtLink) {
            // Pairs the span text from resources with a listener that opens the PayPal add-email
            // link in WebActivity.
            makeLinks(getResString(R.string.hyperwallet_info_lbl_paypal_rule_2_span) to View.OnClickListener {
                WebActivity.start(
                    requireActivity(),
                    getResString(R.string.link_paypal_add_email_address)
                )
            })
        }
    }

    private fun setupListeners() {
        with(dataBinding.btnUnderstand) {
            setOnSafeClickListener {
                val intent = hyperwalletTransferMethodUi.getIntentSelectTransferMethodActivity(
                    requireActivity(),
                    true
                )
                startActivity(intent)
                // The transfer-method activity is started first, so popping only removes this
                // dialog from the back stack behind it.
                findNavController().popBackStack()
            }
        }
        with(dataBinding.btnDismiss) {
            setOnSafeClickListener {
                // Dismiss uses the toWalletFragment action rather than popping, so the user lands
                // on the wallet screen.
                findNavController().navigate(HyperwalletInfoDialogDirections.toWalletFragment())
            }
        }
    }
}

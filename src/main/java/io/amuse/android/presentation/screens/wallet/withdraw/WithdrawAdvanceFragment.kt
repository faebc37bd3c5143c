/*
 * Shows an advance offer passed in the fragment arguments and lets the user confirm it. When the
 * view is created, the view model is given the arguments, links in the legal text open in
 * TermsActivity, and the done button leaves the screen and triggers the withdrawal.
 */
package io.amuse.android.presentation.screens.wallet.withdraw

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.WalletWithdrawAdvanceFragmentBinding
import io.amuse.android.presentation.base.BaseFragment
import io.amuse.android.presentation.screens.authentication.TermsActivity
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setOnSafeClickListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod

@AndroidEntryPoint
class WithdrawAdvanceFragment : Hilt_WithdrawAdvanceFragment<WalletWithdrawAdvanceFragmentBinding, WithdrawAdvanceViewModel>() {
    override val layoutRes: Int get() = R.layout.wallet_withdraw_advance_fragment

    override val viewModel: WithdrawAdvanceViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }


    private fun setupUI() {
        // Fills the bound strings from the arguments, which the layout reads through the view
        // model.
        viewModel.setupExtras(arguments)
        dataBinding.txtLegal.movementMethod = BetterLinkMovementMethod.newInstance().also {
            it.setOnLinkClickListener { _, url ->
                TermsActivity.start(getParent(), url)
                // Returning true marks the click as handled, so the movement method does not open
                // the URL itself.
                true
            }
        }
    }

    private fun setupListeners() {
        dataBinding.btnDone.setOnSafeClickListener {
            // Pops this screen first, then asks the view model to post the withdraw event, which
            // is skipped if no offer was parsed.
            findNavController().popBackStack()
            viewModel.withdraw()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a downgrade disclaimer for a paywall item received as a navigation argument. When the view
 * is created, it wires the button first and then passes the argument item to the view model. A tap
 * posts a downgrade event on the Rx event bus with the view model's item, then pops this screen
 * off the back stack.
 */
package io.amuse.android.presentation.screens.account.tier.disclaimer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.AccountTierDisclaimerFragmentBinding
import io.amuse.android.presentation.screens.account.tier.DowngradeEvent
import io.amuse.android.util.databinding.binders.setSafeClickListener
import com.priralio.rxeventbus.RxEventBus

@AndroidEntryPoint
class AccountTierDisclaimerFragment :
    Hilt_AccountTierDisclaimerFragment<AccountTierDisclaimerFragmentBinding, AccountTierDisclaimerViewModel>() {
    /**
     * Lazily built from the fragment's arguments bundle through
     * AccountTierDisclaimerFragmentArgs.fromBundle on first access.
     */
    private val args: AccountTierDisclaimerFragmentArgs by navArgs()
    private val viewModelDelegate by viewModels<AccountTierDisclaimerViewModel>()

    override val viewModel: AccountTierDisclaimerViewModel get() = viewModelDelegate

    override val layoutRes: Int get() = R.layout.account_tier_disclaimer_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        viewModel.setupExtras(args.item)
    }

    private fun notifyDowngradeClick() {
        // With no item in the view model, no event is posted, but the click handler still pops the
        // back stack.
        val item = viewModel.paywallPagerItem ?: return
        RxEventBus.notifySubscribers(DowngradeEvent.OnDowngradeClicked(item))
    }

    private fun setupListeners() {
        dataBinding.btnDowngrade.setSafeClickListener {
            notifyDowngradeClick()
            // The event is posted before navigating back, so listeners receive it while this
            // screen is still the current destination.
            findNavController().popBackStack()
        }
    }
}

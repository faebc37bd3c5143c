/*
 * Shows the reminders step of a wallet offer and lets the user confirm it. When the view is
 * created, it first decodes the offer JSON from the navigation arguments. It passes the offer, the
 * balance and the transfer method id to the view model. Only after that does it install the
 * confirm listener, so withdraw runs on a view model that already holds its data. The terms span
 * in the checkbox text opens one of two web pages, and the view model's isFFWD flag chooses which.
 */
package io.amuse.android.presentation.screens.wallet.offer.reminders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.databinding.WalletOfferRemindersFragmentBinding
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.util.getResString
import io.amuse.android.util.extensions.makeLinks
import io.amuse.android.util.extension.setOnSafeClickListener
import javax.inject.Inject

class OfferRemindersFragment :
    Hilt_OfferRemindersFragment<WalletOfferRemindersFragmentBinding, OfferRemindersViewModel>() {

    override val viewModel: OfferRemindersViewModel by viewModels()
    override val layoutRes: Int
        get() = R.layout.wallet_offer_reminders_fragment

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper
    private val args: OfferRemindersFragmentArgs by navArgs()

    private fun setupListeners() {
        dataBinding.btnConfirm.setOnSafeClickListener {
            // The return to the wallet screen is dispatched first, and withdraw is called only
            // after that navigation has been requested.
            dispatchWrapper.dispatch(NavigationAction.BackTo("wallet"))
            viewModel.withdraw()
        }
    }

    private fun setupUI() {
        dataBinding.confirmAgeCheckBox.makeLinks(
            getResString(R.string.wallet_hint_reminders_lbl_terms_span) to View.OnClickListener {
                // isFFWD picks which terms page opens, so it must be set on the view model before
                // the span is tapped.
                if (viewModel.isFFWD) {
                    WebActivity.start(
                        requireActivity(),
                        getResString(R.string.link_ffwd_terms),
                    )
                } else {
                    WebActivity.start(
                        requireActivity(),
                        getResString(R.string.link_pipeline_terms),
                    )
                }
            },
        )
        // The offer arrives as a JSON string. Gson throws if the string is malformed, and nothing
        // here catches that.
        val offer = Gson().fromJson(args.offer, WalletFastForwardOffer::class.java)
        viewModel.setupData(args.balance, offer, args.transferMethodExternalId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }
}

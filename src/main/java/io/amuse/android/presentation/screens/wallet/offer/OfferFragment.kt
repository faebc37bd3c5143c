/*
 * Shows a wallet offer screen built from navigation arguments: the offer and payee data arrive as
 * JSON strings, which Gson decodes and passes with the balance to the view model. onViewCreated
 * sets up the terms link and view model data first, then wires the three buttons. Two buttons
 * dispatch actions through the injected dispatcher. One returns to the wallet and starts account
 * setup, and the other moves to the reminders screen. The third button opens an FAQ web page
 * chosen by the view model's isFFWD flag.
 */
package io.amuse.android.presentation.screens.wallet.offer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.WalletOfferFragmentBinding
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.base.BaseFragment
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.presentation.screens.WebViewActivity
import io.amuse.android.util.getResString
import io.amuse.android.util.databinding.binders.setSafeClickListener
import io.amuse.android.util.extensions.makeLinks
import javax.inject.Inject
import org.reduxkotlin.TypedStore

@AndroidEntryPoint
class OfferFragment :
    Hilt_OfferFragment<WalletOfferFragmentBinding, OfferViewModel>() {

    private val args: OfferFragmentArgs by navArgs()

    override val layoutRes: Int = R.layout.wallet_offer_fragment

    override val viewModel: OfferViewModel by viewModels()
    @Inject
    lateinit var dispatcher: DispatchWrapper

    @Inject
    lateinit var store: TypedStore<AppState, Any>

    private fun setupListeners(){
        dataBinding.btnSetupAccount.setSafeClickListener {
            // payeeData is decoded again on each click rather than reused from setupUI. The
            // Hyperwallet flag is read from the store's state at click time, not when the view was
            // created.
            val payeeData = Gson().fromJson(args.payeeData, PayeeData::class.java)
            // The back navigation is dispatched before the setup action, so the dispatcher
            // receives them in that order.
            dispatcher.dispatch(NavigationAction.BackTo("wallet"))
            dispatcher.dispatch(WalletAction.OnSetupAccountClicked(payeeData.hasPayeeButMissingTRM(), store.state.walletState.userCountryHasHyperwallet))
        }
        dataBinding.btnNext.setSafeClickListener {
            dispatcher.dispatch(
                NavigationAction.NavigateWithArguments(
                    "wallet_offer_reminders",
                    params = mutableMapOf<String, Any?>(
                        "balance" to args.balance,
                        "offer" to args.offer,
                    ).apply {
                        // Both null and "" leave the key out of the map, so the reminders screen
                        // receives it only when there is a real id.
                        args.transferMethodExternalId?.takeIf { it.isNotEmpty() }?.let {
                            put("transferMethodExternalId", it)
                        }
                    }
                )
            )

        }
        dataBinding.btnFaqs.setSafeClickListener {
            // isFFWD picks which of the two FAQ URL string resources is opened.
            WebViewActivity.start(
                requireContext(),
                getResString(
                    if (viewModel.isFFWD) R.string.amuse_faq_ffwd
                    else R.string.amuse_faq_pipelines
                )
            )
        }
    }

    private fun setupUI(){
        // Only the terms label inside txtTerms becomes clickable. If the fragment has no activity
        // when tapped, activity?.let does nothing.
        dataBinding.txtTerms.makeLinks(
            Pair<String, View.OnClickListener>(getResString(R.string.wallet_hint_lbl_terms), View.OnClickListener {
                activity?.let { activity ->
                    WebActivity.start(
                        activity,
                        getResString(R.string.link_legal_terms_of_use)
                    )
                }
            })
        )
        val offer =  Gson().fromJson(args.offer, WalletFastForwardOffer::class.java)
        val payeeData = Gson().fromJson(args.payeeData, PayeeData::class.java)
        // The view model gets its data before any listener is registered in onViewCreated.
        viewModel.setupData(args.balance, offer, payeeData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupUI runs before setupListeners, so the view model holds the decoded data before any
        // button can react.
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

}

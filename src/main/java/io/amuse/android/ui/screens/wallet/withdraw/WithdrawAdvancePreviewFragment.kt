/*
 * Shows the preview step of withdrawing an advance, using the WithdrawViewModel shared with its
 * host WithdrawActivity. The offer LiveData fills the balance, advance, fee and info texts, and
 * the loading flag drives the activity's progress indicator. Validation and result changes arrive
 * through property-change callbacks that autoDispose ties to this fragment. The Done button either
 * sends a first-time withdrawer to WithdrawFragment or calls submit. A submit result is tracked in
 * analytics and then either ends the activity with success or shows a snackbar.
 */
package io.amuse.android.ui.screens.wallet.withdraw

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.analytics
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getResString
import io.amuse.android.misc.parent
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelFragment
import io.amuse.android.ui.custom.views.LinkSpannable
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView
import io.amuse.android.ui.screens.account.terms.TermsActivity
import io.amuse.android.ui.screens.wallet.formatAmount
import io.amuse.android.ui.screens.wallet.formatPercentage
import kotlinx.android.synthetic.main.fragment_withdraw_advance_preview.*

class WithdrawAdvancePreviewFragment :
    BaseViewModelFragment<WithdrawViewModel>() {

    companion object {
        fun newInstance(): WithdrawAdvancePreviewFragment {
            // The arguments bundle is empty because the screen takes all of its data from the
            // shared view model.
            return WithdrawAdvancePreviewFragment().apply { arguments = Bundle() }
        }
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): WithdrawViewModel {
        // The view model is scoped to parent rather than to this fragment, so other fragments that
        // use the same owner see the same offer, validation and result state.
        return ViewModelProviders.of(parent, viewModelFactory).get(WithdrawViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_withdraw_advance_preview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.wallet_advance_redeem_preview_title)
        createLegalText()
        btnDone.setOnSafeClickListener() {
            // First-time withdrawers go to the full WithdrawFragment, which replaces this screen;
            // the popUpCurrent and addToBackStack flags decide how back navigation behaves. Anyone
            // else submits straight from this preview. The casts to WithdrawActivity here and
            // below require the fragment to be hosted by that activity.
            if (viewModel.isFirstTimeWithdraw()) {
                analytics.trackFFWDDetailsNoHWToken()
                (parent as WithdrawActivity).replaceFragment(
                    addToBackStack = true, popUpCurrent = true,
                    fragment = WithdrawFragment.newInstance()
                )
            } else {
                viewModel.submit()
            }
        }
    }

    private fun setupData() {
        viewModel.validation.addOnPropertyChanged {
            it.get()?.let {
                // Only OFFER_ID_EMPTY produces a message; any other validation value is ignored
                // here.
                when (it) {
                    WithdrawViewModel.Validation.OFFER_ID_EMPTY -> {
                        showErrorMessage(getResString(R.string.withdraw_preview_offer_id_missing))
                    }
                }
            }
        }.autoDispose(this)
        viewModel.result.addOnPropertyChanged {
            it.get()?.let { result ->
                when (result) {
                    WithdrawViewModel.Result.SUCCESS -> {
                        analytics.trackFFWDWithdraw(true)
                        (parent as WithdrawActivity).exitSuccess()
                    }
                    WithdrawViewModel.Result.FAILURE -> {
                        analytics.trackFFWDWithdraw(false)
                        // The observable is read again for its message, and the generic error
                        // string is used when that message is null.
                        val errorMessage =
                            it.get()?.message ?: getResString(R.string.generic_error_message)
                        showErrorMessage(errorMessage)
                    }
                }
            }
        }.autoDispose(this)
        viewModel.offer.observe(viewLifecycleOwner, Observer<WalletBalanceView.OfferInfo?> {
            // A null offer leaves the texts as they were.
            it?.let {
                val fee = formatAmount(it.fee)
                val feePercentage = formatPercentage(it.feePercentage)
                Sydalio.setText(txtBalance, String.format(getResString(R.string.wallet_advance_redeem_preview_balance_format), formatAmount(it.balance)))
                Sydalio.setText(txtAdvance, String.format(getResString(R.string.wallet_advance_redeem_preview_advance_format), formatAmount(it.amount)))
                Sydalio.setText(txtFee, String.format(getResString(R.string.wallet_advance_redeem_preview_service_fee_format), fee))
                // The info line's format takes two values in order: the formatted fee, then the
                // formatted percentage.
                Sydalio.setText(txtInfoSub2, String.format(getResString(R.string.wallet_advance_redeem_preview_info_line_2_format), fee, feePercentage))
            }
        })
        // Each true or false value is passed straight to the activity's progress display, so that
        // state follows the view model.
        viewModel.isLoading().observe(viewLifecycleOwner, Observer<Boolean> {
            (parent as WithdrawActivity).showWithdrawProgress(it)
        })
    }

    private fun createLegalText() {
        val link = getResString(R.string.wallet_legal_links)
        val legal = String.format(getResString(R.string.wallet_legal), link)
        val spannableString = SpannableStringBuilder()
        spannableString.append(legal)
        // The clickable span starts at the first occurrence of the link text and ends before the
        // last character of the legal string. If the formatted legal text lacks the link, indexOf
        // returns -1 and setSpan throws.
        spannableString.setSpan(
            object : LinkSpannable() {
                override fun onClick(widget: View) {
                    TermsActivity.start(parent, getString(R.string.terms_type_payout))
                }
            },
            spannableString.indexOf(link),
            legal.lastIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        Sydalio.setText(txtLegal, spannableString, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, taps never reach the span's onClick.
        txtLegal.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showErrorMessage(message: String) {
        // The snackbar is attached to the fragment's root view, which must be a ViewGroup for this
        // cast to succeed.
        Snackbar.make(view as ViewGroup, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Drives the wallet screen, showing the balance, withdrawal history, monthly statements and
 * lifetime earnings, and starting withdrawals. It pulls its data from a WalletViewModel obtained
 * through the parent, so the screens it opens can share that model. The view model's LiveData
 * streams fill the views, while a separate observable withdraw result triggers snackbars and a
 * reload. Taps on the balance view reach this class through WalletBalanceView.Listener. Each tap
 * either shows a message, opens WithdrawActivity, or asks the view model to withdraw directly.
 * Only `setupUI` runs before `setupData`, so listeners are attached before any observed data
 * arrives.
 */
package io.amuse.android.ui.screens.wallet

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.ui.WalletUIModels.MonthlyStatement
import io.amuse.android.misc.addFragment
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.analytics
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getResString
import io.amuse.android.misc.parent
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelFragment
import io.amuse.android.ui.base.FragmentBackPress
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.wallet.MonthlyStatementItemRecyclerView
import io.amuse.android.ui.custom.views.wallet.MonthlyStatementRecyclerView
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView.Balance
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView.OfferInfo
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView.RecoupInfo
import io.amuse.android.ui.screens.authentication.TermsActivity
import io.amuse.android.ui.screens.wallet.onboarding.OnboardingActivity
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawActivity
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawActivity.WithdrawType

import kotlinx.android.synthetic.main.fragment_wallet.*

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class WalletFragment : BaseViewModelFragment<WalletViewModel>(), FragmentBackPress, WalletBalanceView.Listener {
    /**
     * Formats statement dates as month and year in the device locale but in UTC. For example,
     * 23:30 UTC on 31 January shows as January even on a device whose local clock has already
     * reached February.
     */
    private val dateFormatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Holds the only blocking dialog shown during a direct withdraw; it is null when none is
     * showing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The model is obtained from `parent` rather than from this fragment, so it is not tied to
     * this fragment's own lifetime.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): WalletViewModel =
            ViewModelProviders.of(parent, viewModelFactory).get(WalletViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_wallet

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()

        btnWithDrawHistory.setOnClickListener {
            (activity as WalletActivity).addFragment(addToBackStack = true, add = true, fragment = TransactionHistoryFragment.newInstance())
        }
    }

    /**
     * History and statement screens are added on top of this fragment, so going back restores the
     * wallet tab title. The method returns false.
     */
    override fun onBackPressed(): Boolean {
        setToolbarTitle(R.string.tabbar_wallet)
        return false
    }

    private fun setupUI() {
        balanceView.setListener(this)
        // A pull-to-refresh reloads transactions with the flag set to true. Other reloads in this
        // class pass no argument.
        swipeToRefresh.setOnRefreshListener {
            viewModel.loadTransactions(true)
        }

        // The current-month list gets a listener that overrides nothing, so item taps there have
        // no effect here.
        recyclerviewCurrentMonth.setListener(object : MonthlyStatementItemRecyclerView.Listener {})
        recyclerviewPreviousMonths.setListener(object : MonthlyStatementRecyclerView.Listener {
            override fun onItemClicked(item: MonthlyStatement, index: Int) {
                (activity as WalletActivity).addFragment(addToBackStack = true, add = true, fragment = MonthlyStatementFragment.newInstance(item.label))
            }
        })
    }

    private fun setupData() {
        // Only the withdraw requested through `viewModel.requestWithdraw` reports here. SUCCESS
        // and FAILURE each log the outcome, and any other value is ignored. The subscription is
        // disposed with this fragment.
        viewModel.result.addOnPropertyChanged {
            when (it.get()) {
                WalletViewModel.Result.SUCCESS -> {
                    analytics.trackWithdrawComplete(true)
                    viewModel.loadTransactions()
                    showWithdrawSuccessMessage()
                }
                WalletViewModel.Result.FAILURE -> {
                    analytics.trackWithdrawComplete(false)

                    // Uses the result's own message when present, and falls back to a generic text
                    // when it is null.
                    val errorMessage = it.get()?.message
                            ?: getResString(R.string.generic_error_unknown_error)
                    Snackbar.make(view as ViewGroup, errorMessage, Snackbar.LENGTH_LONG).show()
                }
                else -> {
                }
            }
        }.autoDispose(this)

        viewModel.isLoading().observe(viewLifecycleOwner, Observer { isLoading ->
            swipeToRefresh.isRefreshing = isLoading
            // Disables the withdraw button inside the balance view while data loads, so no
            // withdraw starts from values about to be replaced.
            balanceView.findViewById<AppCompatButton>(R.id.btnWithdrawBalance).isEnabled = !isLoading
        })

        viewModel.isWithdrawLoading().observe(viewLifecycleOwner, Observer { isLoading -> showProgress(isLoading) })

        // The balance view shows exactly one of three states, depending on which type was emitted
        // last. An offer impression is logged every time an OfferInfo arrives.
        viewModel.balanceData.observe(viewLifecycleOwner, Observer { data ->
            when (data) {
                is Balance -> balanceView.setBalance(data)
                is OfferInfo -> {
                    balanceView.setOfferInfo(data)
                    analytics.trackFFWDImpression(10)
                }
                is RecoupInfo -> balanceView.setRecoupInfo(data)
            }
        })

        // The history button appears only when there is at least one past transaction. The total
        // is still written when the list is empty.
        viewModel.withdrawHistory.observe(viewLifecycleOwner, Observer { history ->
            btnWithDrawHistory.visibility = if (history.transactions.isNotEmpty()) View.VISIBLE else View.GONE
            Sydalio.setText(txtWithdrawHistoryAmount, history.total.formatAmount())
        })

        // A null statement hides the whole current-month block instead of showing empty fields.
        viewModel.currentMonthlyStatement.observe(viewLifecycleOwner, Observer { statement ->
            if (statement != null) {
                containerStatementCurrentMonth.visibility = View.VISIBLE
                Sydalio.setText(txtStatementTitle, dateFormatter.format(statement.date))
                Sydalio.setText(txtStatementSubtitle, statement.amount.formatAmount())
                recyclerviewCurrentMonth.setItems(statement.statements)
            } else
                containerStatementCurrentMonth.visibility = View.GONE
        })

        // The previous-months block is hidden both for null and for an empty list.
        viewModel.historyMonthlyStatementsPreview.observe(viewLifecycleOwner, Observer { statementsPreview ->
            if (statementsPreview != null && statementsPreview.isNotEmpty()) {
                containerStatementPreviousMonths.visibility = View.VISIBLE
                recyclerviewPreviousMonths.setItems(statementsPreview)
            } else
                containerStatementPreviousMonths.visibility = View.GONE
        })

        viewModel.lifetimeEarnings.observe(viewLifecycleOwner, Observer { earnings ->
            Sydalio.setText(txtLifetimeEarnings, String.format(getResString(R.string.wallet_lifetime_earnings), earnings.formatAmount()))
            // The text is always filled, but it is shown only for positive earnings; zero or
            // negative values hide it.
            txtLifetimeEarnings.visibility = if (earnings > 0) View.VISIBLE else View.GONE
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 400 with RESULT_OK reloads and confirms. Cancelled or other results
        // leave the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 400) {
            viewModel.loadTransactions()
            showWithdrawSuccessMessage()
        }
    }

    override fun onBtnBalanceWithdrawClicked(balance: Double) {
        // The branches are checked in order. A balance under 10 stops everything. A first-time
        // withdraw goes to WithdrawActivity. Any other withdraw is sent straight to the view
        // model, and its outcome arrives through the result observer.
        when {
            WalletUtils.isWithdrawBalanceLow(balance) -> showLowBalanceMessage()
            viewModel.isFirstTimeWithdraw() -> {
                val withdrawType = WithdrawType.NORMAL
                // In this branch `isFirstTimeWithdraw()` has just returned true, so the flag is
                // set to true.
                withdrawType.isFirstTimeWithdraw = viewModel.isFirstTimeWithdraw()
                analytics.trackWithdrawNoHWToken()
                WithdrawActivity.start(this, withdrawType)
            }
            else -> viewModel.requestWithdraw()
        }
    }

    override fun onBtnAdvanceWithdrawClicked(balance: Double, advance: Double) {
        // The offer comes from the latest balance emission. It is null whenever that emission was
        // a Balance or a RecoupInfo.
        val offer = viewModel.balanceData.value as? OfferInfo
        when {
            // The limit applies to balance plus advance together. For example, 6 + 3 = 9 is
            // rejected, while 6 + 5 = 11 passes.
            WalletUtils.isWithdrawBalanceLow(balance + advance) -> showLowBalanceMessage()
            offer == null -> showErrorMessage(getResString(R.string.wallet_withdraw_unknown_error))
            else -> {
                val withdrawType = WithdrawType.ADVANCE
                withdrawType.offer = offer
                withdrawType.isFirstTimeWithdraw = viewModel.isFirstTimeWithdraw()
                // Logs one of two events depending on whether this is the user's first withdraw.
                if (withdrawType.isFirstTimeWithdraw) analytics.trackFFWDWithdrawNoHWToken() else analytics.trackFFWDWithdrawWithHWToken()
                WithdrawActivity.start(this, withdrawType)
            }
        }
    }

    override fun onBtnAdvanceQuestionClicked() {
        OnboardingActivity.start(parent)
    }

    override fun onToSLinkClicked(link: String) {
        TermsActivity.start(parent, link)
    }

    private fun showWithdrawSuccessMessage() =
            Snackbar.make(view as ViewGroup, getResString(R.string.wallet_withdraw_balance_success_message), Snackbar.LENGTH_LONG).show()

    private fun showLowBalanceMessage() =
            Snackbar.make(view as ViewGroup, getResString(R.string.wallet_withdraw_low_balance_error), Snackbar.LENGTH_LONG).show()

    private fun showErrorMessage(message: String) =
            Snackbar.make(view as ViewGroup, message, Snackbar.LENGTH_LONG).show()

    /**
     * Any existing dialog is dismissed first, so at most one is ever open. Passing false therefore
     * just closes it.
     */
    private fun showProgress(isLoading: Boolean) {
        progressDialog?.dismiss()
        if (isLoading) {
            progressDialog = DialogUtils.buildMessageProgressDialog(context, R.string.general_please_wait)
            progressDialog?.show()
        }
    }

    companion object {
        /**
         * Always attaches an empty arguments bundle.
         */
        fun newInstance(): WalletFragment = WalletFragment().apply { arguments = Bundle() }
    }

    /**
     * Dismisses and drops the dialog before the view goes away, so no dialog outlives the view it
     * was opened over.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }
}

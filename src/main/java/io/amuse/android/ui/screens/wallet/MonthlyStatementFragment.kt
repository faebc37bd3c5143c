/*
 * Shows one month's statement, keyed by the month string in the fragment arguments. An observer on
 * the view model's history map fills the toolbar title, subtitle amount and statement rows
 * whenever the map holds that key. A load is requested only when the map exists and lacks that
 * key.
 */
package io.amuse.android.ui.screens.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.getParent
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelFragment
import io.amuse.android.ui.custom.views.wallet.MonthlyStatementItemRecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MonthlyStatementFragment : BaseViewModelFragment<WalletViewModel>() {

    override val layoutRes: Int
        get() = R.layout.fragment_monthly_statements

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): WalletViewModel {
        // Scoped to getParent(this) instead of this fragment, so screens using the same owner see
        // the same WalletViewModel and its cached months.
        return ViewModelProviders.of(getParent(this), viewModelFactory).get(WalletViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    internal val dateFormatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).apply {
        // Formats in UTC rather than the device zone, so the month named in the title does not
        // shift with the phone's time zone.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }

    private fun setupUI() {
        // Disabled so the user cannot pull to refresh; isRefreshing can still be set, which
        // setupData uses as a loading indicator.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isEnabled = false
    }

    private fun setupData() {
        viewModel.isLoadingSingleMonth().observe(viewLifecycleOwner, { isLoading ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = isLoading
        })
        // Without a month argument nothing is observed or loaded. The raw key is shown as the
        // title until the statement arrives and its formatted date replaces it.
        arguments?.getString(ARGUMENT_MONTH)?.let { month ->
            setToolbarTitle(this, month)
            viewModel.historyMonthlyStatements.observe(viewLifecycleOwner, { monthlyStatements ->
                monthlyStatements?.get(month)?.let { monthlyStatement ->
                    setToolbarTitle(this, dateFormatter.format(monthlyStatement.date))
                    Sydalio.setText(requireView().findViewById<TextView>(R.id.txtStatementSubtitle), formatAmount(monthlyStatement.amount))
                    requireView().findViewById<MonthlyStatementItemRecyclerView>(R.id.recyclerView).setItems(monthlyStatement.statements)
                }
            })
            // Runs after the observer is registered, so the loaded month reaches it; a null map
            // requests nothing here.
            if (viewModel.historyMonthlyStatements.value?.contains(month) == false) {
                viewModel.loadTransactionsForMonth(month)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARGUMENT_MONTH = "month"

        fun newInstance(month: String): MonthlyStatementFragment {
            val args = Bundle()
            args.putString(ARGUMENT_MONTH, month)
            val fragment = MonthlyStatementFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

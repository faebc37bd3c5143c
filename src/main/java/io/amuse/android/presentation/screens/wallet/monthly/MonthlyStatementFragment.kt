/*
 * Shows one month's wallet statement. Once the view exists it turns off pull-to-refresh and asks
 * the view model to load that month, using the month string taken from the navigation arguments.
 */
package io.amuse.android.presentation.screens.wallet.monthly

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.WalletMonthlyStatementFragmentBinding
import io.amuse.android.presentation.base.BaseFragment

@AndroidEntryPoint
class MonthlyStatementFragment : Hilt_MonthlyStatementFragment<WalletMonthlyStatementFragmentBinding, MonthlyStatementViewModel>() {

    /**
     * This is read lazily through MonthlyStatementFragmentArgs.fromBundle, so a missing or null
     * month throws only when setupUI first touches it.
     */
    private val args: MonthlyStatementFragmentArgs by navArgs()

    override val viewModel: MonthlyStatementViewModel by viewModels()

    override val layoutRes: Int get() {
        return R.layout.wallet_monthly_statement_fragment
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupUI()
    }

    private fun setupUI() {
        dataBinding.swipeToRefresh.isEnabled = false
        // The month string goes to the view model exactly as it was passed, without any parsing or
        // checking here.
        viewModel.loadTransactionsForMonth(month = args.month)
    }
}

/*
 * Lists past withdrawal transactions: it sets a fixed toolbar title and pushes each emission of
 * the shared view model's withdraw history into the recycler view.
 */
package io.amuse.android.ui.screens.wallet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.getParent
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelFragment
import io.amuse.android.ui.custom.views.wallet.TransactionHistoryRecyclerView

class TransactionHistoryFragment : BaseViewModelFragment<WalletViewModel>() {

    override val layoutRes: Int
        get() = R.layout.fragment_transaction_history

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): WalletViewModel {
        // Obtained from the provider of getParent(this), so it shares its WalletViewModel instance
        // with other screens using that owner.
        return ViewModelProviders.of(getParent(this), viewModelFactory).get(WalletViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(this, R.string.transactions_history_title)
    }

    private fun setupData() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed; each
        // emission replaces the whole list.
        viewModel.withdrawHistory.observe(viewLifecycleOwner) { withdrawHistory ->
            requireView().findViewById<TransactionHistoryRecyclerView>(R.id.recyclerView).setItems(withdrawHistory.transactions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): TransactionHistoryFragment {
            // The bundle is empty; this screen takes no arguments.
            val args = Bundle()
            val fragment = TransactionHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

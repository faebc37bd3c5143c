/*
 * Shows the wallet transaction history screen. It supplies the layout to inflate and a view model
 * scoped to this fragment, and the base class does the binding.
 */
package io.amuse.android.presentation.screens.wallet.transactions

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.WalletTransactionHistoryFragmentBinding
import io.amuse.android.presentation.base.BaseFragment

@AndroidEntryPoint
class TransactionHistoryFragment :
    Hilt_TransactionHistoryFragment<WalletTransactionHistoryFragmentBinding, TransactionHistoryViewModel>() {

    override val viewModel by viewModels<TransactionHistoryViewModel>()

    override val layoutRes: Int get() = R.layout.wallet_transaction_history_fragment

}

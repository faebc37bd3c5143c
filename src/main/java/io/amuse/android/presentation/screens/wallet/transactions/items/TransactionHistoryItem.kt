/*
 * Wraps one wallet transaction for data binding and formats its date and its amount with label on
 * every read.
 */
package io.amuse.android.presentation.screens.wallet.transactions.items

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

class TransactionHistoryItem(
    private val history: WalletTransaction,
) : BaseObservable() {

    val date: String
        get() = WalletUtils.toTransactionHistoryDate(history.date)

    val title: String
        get() {
            // Formatted total first, then the label in parentheses, e.g. "<amount> (<label>)".
            return "${WalletUtils.formatAmount(history.total)} (${history.label})"
        }

}

/*
 * Wraps one WalletMonthlyRoyalty for data binding. Its text getters format royalty fields on every
 * read, and onClick hands the same royalty back to the optional callback.
 */
package io.amuse.android.presentation.screens.wallet.monthly.items

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

class MonthlyStatementItem(
    private val monthlyStatement: WalletMonthlyRoyalty,
    private val onRoyaltyClick: ((royaltyPeriod: WalletMonthlyRoyalty) -> Unit)?,
) : BaseObservable() {
    val date: String
        get() = WalletUtils.formatAmount(monthlyStatement.royaltyTotal)

    val title: String
        get() = WalletUtils.formatDate(monthlyStatement.startDate)

    /**
     * With no callback this does nothing and returns null.
     */
    fun onClick() = onRoyaltyClick?.invoke(monthlyStatement)
}

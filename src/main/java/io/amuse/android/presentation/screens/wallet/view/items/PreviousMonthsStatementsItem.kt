/*
 * Lists earlier monthly royalty statements through a nested adapter. Each statement becomes a
 * MonthlyStatementItem that shares the same optional click handler.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.presentation.screens.wallet.monthly.adapter.MonthlyStatementAdapter
import io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem

class PreviousMonthsStatementsItem(
    private val statements: List<WalletMonthlyRoyalty>,
    private val onClick: ((WalletMonthlyRoyalty) -> Unit)?
) : BaseObservable() {

    /**
     * Created empty and filled once in init, so it mirrors statements as they were at
     * construction.
     */
    val adapter = MonthlyStatementAdapter(arrayListOf())

    init {
        // Every item gets the same onClick, which may be null, and the list order is kept.
        statements.map { MonthlyStatementItem(monthlyStatement = it, onRoyaltyClick = onClick) }
            .forEach(adapter::addItem)
    }
}

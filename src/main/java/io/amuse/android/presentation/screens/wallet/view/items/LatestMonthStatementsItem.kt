/*
 * Shows the newest monthly release statements in a nested list. It wraps each statement in a
 * MonthlyStatementReleaseItem and loads them once at construction.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementRelease
import io.amuse.android.presentation.screens.wallet.monthly.adapter.MonthlyStatementReleaseAdapter
import io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementReleaseItem

class LatestMonthStatementsItem(
    val title: String,
    val subtitle: String,
    private val statements: List<WalletMonthlyStatementRelease>,
    private val onClick: (() -> Unit)? = null,
) : BaseObservable() {

    /**
     * The adapter starts empty and is filled only in init, so later changes to statements are not
     * reflected.
     */
    val adapter: MonthlyStatementReleaseAdapter = MonthlyStatementReleaseAdapter(arrayListOf())

    init {
        // Items are added one by one in list order. An empty list leaves the adapter empty.
        statements.map { MonthlyStatementReleaseItem(monthlyStatement = it) }.forEach(adapter::addItem)
    }
}

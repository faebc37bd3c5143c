/*
 * Keys each statement by its label and ignores the index, so labels must be unique within the
 * list.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement

private object WalletMonthlyStatementKey : (Int, WalletMonthlyStatement) -> Any {
    override fun invoke(index: Int, item: WalletMonthlyStatement) = item.label
}

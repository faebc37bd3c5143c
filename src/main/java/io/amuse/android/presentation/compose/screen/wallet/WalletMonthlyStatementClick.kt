/*
 * Handles a tap on a monthly statement by asking for that month's statement by its label and then
 * navigating to the month detail route.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction

private class WalletMonthlyStatementClick(
    private val dispatcher: (Any) -> Unit,
    private val item: WalletMonthlyStatement
) : () -> Unit {

    override fun invoke() {
        dispatcher(WalletAction.FetchSpecificMonthlyStatement(item.label))

        // This is dispatched after the fetch action, so the fetch is issued before navigation is
        // asked for.
        dispatcher(NavigationAction.Navigate(path = "wallet_month_detail"))
    }
}

/*
 * When invoked, dispatches navigation to the wallet transaction history route, the same path the
 * transaction history row uses on click.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.redux.navigation.NavigationAction

private class WalletTransactionHistoryNavigation(
    private val dispatcher: (NavigationAction) -> Unit
) : () -> Unit {

    override fun invoke() {
        dispatcher(
            NavigationAction.Navigate(
                path = "wallet_transaction_history"
            )
        )
    }
}

/*
 * Renders the transaction history entry of a lazy list as a full-width row with 16 dp horizontal
 * padding, a fixed title and the preformatted sum total as its subtitle. Tapping it navigates to
 * the transaction history route. The row is not clickable while warnings exist, and it shows
 * loading while a refresh runs.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.screen.wallet.component.HistoryItemM3

private class TransactionHistoryItem(
    val hasWarnings: Boolean,
    val dispatcher: (Any) -> Unit,
    val transactionHistorySumTotal: State<String>,
    val isRefreshing: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The subtitle and loading flag are read from State, so the row recomposes when either
        // changes.
        HistoryItemM3(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            clickable = !hasWarnings,
            title = "Transaction History",
            subtitle = transactionHistorySumTotal.value,
            isLoading = isRefreshing.value,
            onClick = {
                dispatcher.invoke(NavigationAction.Navigate("wallet_transaction_history"))
            },
        )
    }
}

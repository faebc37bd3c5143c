/*
 * Renders the Transaction History row at full width with 16dp horizontal padding, showing the
 * summed total as its subtitle along with a loading state. Clicking dispatches navigation to the
 * transaction history route, and the row is passed enabled = false while warnings exist. The total
 * and the refreshing flag come from Compose State and are read during composition.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.screen.wallet.component.HistoryItem

private class WalletTransactionHistoryItem(
    private val hasWarnings: Boolean,
    private val dispatcher: (Any) -> Unit,
    transactionHistorySumTotal: State<String?>,
    isRefreshing: State<Boolean>
) {
    /**
     * The delegates read State.value on access, so composition tracks changes to these values and
     * recomposes this row.
     */
    private val transactionHistorySumTotal by transactionHistorySumTotal
    private val isRefreshing by isRefreshing

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // A null sum becomes an empty subtitle through orEmpty.
        HistoryItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            enabled = !hasWarnings,
            title = "Transaction History",
            subtitle = transactionHistorySumTotal.orEmpty(),
            isLoading = isRefreshing,
            click = {
                dispatcher(
                    NavigationAction.Navigate(
                        path = "wallet_transaction_history"
                    )
                )
            }
        )
    }
}

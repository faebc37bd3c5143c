/*
 * Renders one monthly royalty row of a lazy list. It picks the entry by index and shows the
 * formatted start month as the title and the formatted royalty total as the subtitle. Tapping the
 * row opens the month detail route and then requests that month's statement by its label. The row
 * is not clickable while warnings exist.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.screen.wallet.component.HistoryItemM3
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.util.monthlyStatementFormatter

/**
 * The dispatcher takes Any because it receives both a NavigationAction and a WalletAction.
 */
private class MonthlyRoyaltyItemContent(
    val items: List<WalletMonthlyRoyalty>,
    val hasWarnings: Boolean,
    val dispatcher: (Any) -> Unit,
    val isRefreshing: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // itemIndex must lie within the bounds of items, or the list access throws.
        val item = items[itemIndex]
        // In the click handler, navigation is dispatched before the statement fetch, so the detail
        // route is requested before its data is.
        HistoryItemM3(
            modifier = Modifier.padding(horizontal = 16.dp),
            clickable = !hasWarnings,
            title = monthlyStatementFormatter(item.startDate),
            subtitle = WalletUtils.formatAmount(item.royaltyTotal),
            isLoading = isRefreshing.value,
            onClick = {
                dispatcher.invoke(
                    NavigationAction.Navigate("wallet_month_detail"),
                )
                dispatcher.invoke(
                    WalletAction.FetchSpecificMonthlyStatement(item.label),
                )
            },
        )
    }
}

/*
 * Shows the wallet's transaction history as a scrolling list, reading summaryTransactions from the
 * Redux AppState store and drawing one row per transaction. Each row stacks the formatted total
 * with its label, the formatted date and a thin divider. Only penalty fees change the colour of
 * the first line.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.wallet.summary.TransactionSourceType
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.theme.m3Typography
import io.amuse.android.presentation.compose.util.formatTransactionHistory
import org.reduxkotlin.compose.rememberStore

@Composable
fun TransactionHistoryScreenM3() {
    val storeAccessor = rememberStore<AppState>()
    val transactionHistory by storeAccessor.derivedSelectState { walletState.summaryTransactions }

    LazyColumn(
        modifier = Modifier.padding(16.dp)
    ) {
        // The list is laid out lazily with one item per element, so an empty list draws nothing
        // but the 16dp padded column.
        items(transactionHistory) { transaction ->
            TransactionItemM3(transaction)
        }
    }
}

@Composable
fun TransactionItemM3(
    transaction: WalletTransaction = WalletTransaction.generateRandom(),
) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Any source type other than PENALTY_FEE falls through to the onSurface colour.
        val textColor = when (transaction.transactionSourceType) {
            TransactionSourceType.PENALTY_FEE -> colorResource(R.color.md_theme_errorContainer)
            else -> colorResource(R.color.md_theme_onSurface)
        }

        Text(
            text = WalletUtils.formatAmount(transaction.total) + " (${transaction.label})",
            style = m3Typography().titleMedium.copy(color = textColor)
        )

        Text(
            text = formatTransactionHistory(transaction.date),
            style = m3Typography().titleMedium.copy(color = colorResource(R.color.md_theme_onSurfaceVariant))
        )
        // The divider's 4dp top padding adds to the column's 4dp spacing, leaving 8dp between the
        // date and the line.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 4.dp)
                .height(1.dp)
                .fillMaxWidth(),
            color = MixTapeColors.onSurfaceMuted3
        )
    }
}

/*
 * Shows the wallet's transactions from the Redux store and keeps them current while the screen is
 * on screen. TransactionHistoryScreen reads the list from walletState into local Compose state and
 * subscribes to the store so each dispatch refreshes it. It then hands each transaction to
 * TransactionItem, which draws the amount with its label, the date and a divider.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

import org.reduxkotlin.compose.rememberStore

@Composable
fun TransactionHistoryScreen() {
    val store = rememberStore<AppState>()
    // A missing wallet, summary or list becomes an empty list through orEmpty, so the LazyColumn
    // simply shows no rows.
    var state by remember { mutableStateOf(store.state.walletState.wallet?.transactionSummary?.transactions.orEmpty()) }
    // The LazyColumn reads the list through this derived state, which follows every write to
    // state.
    val transactionHistory = remember { derivedStateOf { state } }
    // Keep the transaction list in sync with the store while the screen is shown
    DisposableEffect(state) {
        // Because the effect is keyed on state, each store update that changes the list disposes
        // this subscription and creates a new one.
        val unsubscribe = store.subscribe {
            state = store.state.walletState.wallet?.transactionSummary?.transactions.orEmpty()
        }
        // Unsubscribing when the screen leaves composition stops the listener from writing to
        // state afterwards.
        onDispose { unsubscribe() }
    }
    LazyColumn(
        modifier = Modifier.padding(16.dp)
    ) {
        items(
            items = transactionHistory.value
        ) { transaction ->
            TransactionItem(transaction)
        }
    }
}

/**
 * A call with no argument renders a transaction from WalletTransaction.generateRandom().
 */
@Composable
fun TransactionItem(
    transaction: WalletTransaction = WalletTransaction.generateRandom()
) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The line reads as the formatted total followed by the label in parentheses.
        Text(
            text = "${WalletUtils.formatAmount(transaction.total)} (${transaction.label})",
            style = amuseTypography().subtitle1.copy(color = MixTapeColors.onSurfaceDefault)
        )
        Text(
            text = WalletUtils.toTransactionHistoryDate(transaction.date),
            style = amuseTypography().caption.copy(color = MixTapeColors.onSurfaceMuted2)
        )
        Divider(
            modifier = Modifier
                .padding(top = 4.dp)
                .height(1.dp)
                .fillMaxWidth(),
            color = MixTapeColors.onSurfaceMuted3)
    }
}

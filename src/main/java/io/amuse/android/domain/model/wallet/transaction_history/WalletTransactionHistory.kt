/*
 * Immutable value pairing a wallet's list of transaction items with a separate total amount.
 */
package io.amuse.android.domain.model.wallet.transaction_history

data class WalletTransactionHistory(
    val total: Double,
    val transactions: List<WalletTransactionHistoryItem>
)

/*
 * Holds a wallet's transaction list together with a total amount.
 */
package io.amuse.android.domain.model.wallet.transactionHistory

data class WalletTransactionHistory(
    val total: Double,
    val transactions: List<WalletTransactionHistoryItem>
)

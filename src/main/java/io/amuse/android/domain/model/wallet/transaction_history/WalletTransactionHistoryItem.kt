/*
 * One wallet transaction: amount, date, display text, and an optional type that defaults to null.
 */
package io.amuse.android.domain.model.wallet.transaction_history

import java.util.Date

data class WalletTransactionHistoryItem(
    val amount: Double,
    val type: String? = null,
    val display: String,
    val date: Date
)

/*
 * Describes one wallet transaction: amount, display text, calendar date and optional type.
 */
package io.amuse.android.domain.model.wallet.transactionHistory

import kotlinx.datetime.LocalDate

data class WalletTransactionHistoryItem(
    val amount: Double,
    val type: String? = null,
    val display: String,
    val date: LocalDate
)

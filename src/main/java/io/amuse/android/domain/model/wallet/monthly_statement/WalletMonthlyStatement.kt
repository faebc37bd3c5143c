/*
 * Holds one month's royalty statement: start date, label, total and breakdown by release.
 */
package io.amuse.android.domain.model.wallet.monthly_statement

import java.util.Date

data class WalletMonthlyStatement(
    val date: Date,
    val label: String,
    val amount: Double,
    val statements: List<WalletMonthlyStatementRelease>,
)

/*
 * Names the extra label a monthly statement track may carry: clean or explicit.
 */
package io.amuse.android.domain.model.wallet.monthlyStatement

enum class WalletMonthlyStatementTrackExtraLabel {
    CLEAN, EXPLICIT
}

/*
 * One release's share of a monthly statement; title and artist may hold the not-available text.
 */
package io.amuse.android.domain.model.wallet.monthly_statement

data class WalletMonthlyStatementRelease(
    val title: String,
    val artistName: String,
    val amount: Double,
    val coverArtUrl: String?,
    val tracks: List<WalletMonthlyStatementTrack>,
)

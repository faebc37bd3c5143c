/*
 * One song's earnings within a release; extraLabel and primaryArtist may be null.
 */
package io.amuse.android.domain.model.wallet.monthly_statement

data class WalletMonthlyStatementTrack(
    val name: String,
    val amount: Double,
    val extraLabel: WalletMonthlyStatementTrackExtraLabel? = null,
    val primaryArtist: String?,
)

package io.amuse.android.domain.model.wallet.monthlyStatement

import kotlinx.serialization.Serializable

/**
 * A track without metadata has a null name; trackAmount is already formatted for display.
 */
@Serializable
data class WalletMonthlyStatementTrack(
    val trackName: String?,
    val trackAmount: String,
    val trackExtraLabel: WalletMonthlyStatementTrackExtraLabel?,
    val primaryArtistsString: String?,
)

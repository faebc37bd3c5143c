/*
 * Carries a user's wallet balance, royalty and withdrawal totals, monthly royalties and
 * transactions as one serializable value.
 */
package io.amuse.android.domain.model.wallet.summary

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoded input missing a field gets zero or an empty list.
 */
@Serializable
data class WalletSummary(
    val userId: Long = 0,
    val balance: Double = 0.0,
    val royaltyTotal: Double = 0.0,
    val withdrawalTotal: Double = 0.0,
    val royaltiesMonthly: List<WalletMonthlyRoyalty> = listOf(),
    val transactions: List<WalletTransaction> = listOf(),
)

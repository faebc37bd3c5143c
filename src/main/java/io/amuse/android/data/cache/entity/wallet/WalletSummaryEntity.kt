/*
 * Holds a user's cached wallet totals, each defaulting to zero.
 */
package io.amuse.android.data.cache.entity.wallet

data class WalletSummaryEntity(
    val userId: Long,

    val balance: Double = 0.0,

    val royaltyTotal: Double = 0.0,

    val withdrawalTotal: Double = 0.0
)

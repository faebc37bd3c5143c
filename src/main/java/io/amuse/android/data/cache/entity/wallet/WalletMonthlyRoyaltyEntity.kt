/*
 * Holds a user's monthly royalty; startDate defaults to the moment of construction, and the total
 * defaults to zero.
 */
package io.amuse.android.data.cache.entity.wallet

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class WalletMonthlyRoyaltyEntity(
    val userId: Long,
    val startDate: Instant = Clock.System.now(),
    val processedDate: Instant? = null,
    val label: String = "",
    val royaltyTotal: Double = 0.0,
)

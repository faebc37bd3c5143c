/*
 * A serializable monthly royalty statement with its per-release breakdown, which can be turned
 * into a cache entity.
 */
package io.amuse.android.domain.model.wallet.monthlyStatement

import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntity
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class WalletMonthlyStatement(
    @Serializable(with = InstantIso8601Serializer::class)
    val date: Instant,
    val label: String,
    val amount: Double,
    val displayAmount: String,
    val statements: List<WalletMonthlyStatementRelease>
) {
    /**
     * Only date, label and amount are kept, with the caller's id as userId; displayAmount and
     * statements are dropped.
     */
    fun toEntity(id: Long) = WalletMonthlyRoyaltyEntity(
        userId = id,
        startDate = date,
        label = label,
        royaltyTotal = amount
    )
}

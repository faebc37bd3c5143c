/*
 * An offer record that kotlinx serialization can encode and decode, with amounts and fee rate as
 * doubles and a currency string; a missing kind is represented by a null offerType.
 */
package io.amuse.android.domain.model.wallet.ffwd

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class WalletFastForwardOffer(
    val id: String,
    val userId: Long,
    @Serializable(with = InstantIso8601Serializer::class)
    val expiresAt: Instant,
    @Serializable(with = InstantIso8601Serializer::class)
    val createdAt: Instant,
    val totalAmount: Double,
    val totalFeeAmount: Double,
    val totalUserAmount: Double,
    val effectiveFeeRate: Double,
    val currency: String,
    val offerType: WalletFastForwardOfferType?,
)

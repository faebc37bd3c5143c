/*
 * Holds a wallet fast-forward offer as sent over the network and copies it, field for field, into
 * either the domain model or the cache entity.
 */
package io.amuse.android.data.network.model.wallet.ffwd

import io.amuse.android.data.cache.entity.wallet.WalletFastForwardOfferEntity
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Both timestamps use the ISO-8601 serializer, so the JSON carries them as text. The amounts and
 * the fee rate stay Double.
 */
@Serializable
data class WalletFastForwardOfferDto(
    val id: String,
    val userId: Long,
    @Serializable(InstantIso8601Serializer::class) val expiresAt: Instant,
    @Serializable(InstantIso8601Serializer::class) val createdAt: Instant,
    val totalAmount: Double,
    val totalFeeAmount: Double,
    val totalUserAmount: Double,
    val effectiveFeeRate: Double,
    val currency: String,
    val offerType: WalletFastForwardOfferType?,
) {
    /**
     * Arguments are passed by position, so their order must match the domain constructor's
     * parameters.
     */
    fun toDomain() = WalletFastForwardOffer(
        id,
        userId,
        expiresAt,
        createdAt,
        totalAmount,
        totalFeeAmount,
        totalUserAmount,
        effectiveFeeRate,
        currency,
        offerType,
    )

    fun toEntity() = WalletFastForwardOfferEntity(
        id,
        userId,
        expiresAt,
        createdAt,
        totalAmount,
        totalFeeAmount,
        totalUserAmount,
        effectiveFeeRate,
        currency,
        offerType,
    )
}

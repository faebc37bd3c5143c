/*
 * Holds an accepted royalty advance decoded from JSON, with acceptedAt read as an ISO-8601
 * instant, and copies it into the domain model or the cached entity. WalletDto maps its
 * royaltyAdvanceActive through both methods when one is present.
 */
package io.amuse.android.data.network.model.wallet.ffwd

import io.amuse.android.data.cache.entity.wallet.WalletFastForwardActiveOfferEntity
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * A royalty advance the user accepted, as the API returns it.
 */
@Serializable
data class WalletFastForwardActiveOfferDto(
    val activerOfferId: String,
    val royaltyAdvanceOfferId: String,
    val userId: Long,
    val status: String,
    @Serializable(InstantIso8601Serializer::class) val acceptedAt: Instant,
    val advanceAmount: Double,
    val feeAmount: Double,
    val total: Double,
    val currency: String,
    val remainingAmount: Double,
    val remainingPercent: Double,
) {
    /**
     * The arguments are passed by position, so they must follow the constructor's parameter order.
     * A reordered field of the same type, such as one of the five Double amounts, would take
     * another field's value without any error.
     */
    fun toDomain() = WalletFastForwardActiveOffer(
        activerOfferId,
        royaltyAdvanceOfferId,
        userId,
        status,
        acceptedAt,
        advanceAmount,
        feeAmount,
        total,
        currency,
        remainingAmount,
        remainingPercent,
    )

    fun toEntity() = WalletFastForwardActiveOfferEntity(
        activerOfferId,
        royaltyAdvanceOfferId,
        userId,
        status,
        acceptedAt,
        advanceAmount,
        feeAmount,
        total,
        currency,
        remainingAmount,
        remainingPercent,
    )
}

package io.amuse.android.domain.model.wallet.ffwd

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * A royalty advance the user accepted; recoupAmount is what is still to be recouped from
 * royalties, recoupPercentage that amount as a share of total.
 */
@Serializable
data class WalletFastForwardActiveOffer(
    val id: String,
    val royaltyAdvanceOfferId: String,
    val userId: Long,
    val status: String,
    @Serializable(with = InstantIso8601Serializer::class)
    val acceptedAt: Instant,
    val advanceAmount: Double,
    val feeAmount: Double,
    val total: Double,
    val currency: String,
    val recoupAmount: Double,
    val recoupPercentage: Double,
)

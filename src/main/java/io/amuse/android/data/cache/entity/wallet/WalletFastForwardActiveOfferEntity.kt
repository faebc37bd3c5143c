/*
 * Holds one cached, accepted fast-forward advance and turns it back into the network DTO type
 * through toDto.
 */
package io.amuse.android.data.cache.entity.wallet

import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardActiveOfferDto
import kotlinx.datetime.Instant

data class WalletFastForwardActiveOfferEntity(
    val activerOfferId: String,
    val royaltyAdvanceOfferId: String,
    val userId: Long,
    val status: String,
    val acceptedAt: Instant,
    val advanceAmount: Double,
    val feeAmount: Double,
    val total: Double,
    val currency: String,
    val remainingAmount: Double,
    val remainingPercent: Double,
) {
    /**
     * Copies each field by the same name, including the activerOfferId spelling, so a field added
     * to this class reaches the DTO only if it is also passed here.
     */
    fun toDto() = WalletFastForwardActiveOfferDto(
        activerOfferId = activerOfferId,
        royaltyAdvanceOfferId = royaltyAdvanceOfferId,
        userId = userId,
        status = status,
        acceptedAt = acceptedAt,
        advanceAmount = advanceAmount,
        feeAmount = feeAmount,
        total = total,
        currency = currency,
        remainingAmount = remainingAmount,
        remainingPercent = remainingPercent,
    )
}

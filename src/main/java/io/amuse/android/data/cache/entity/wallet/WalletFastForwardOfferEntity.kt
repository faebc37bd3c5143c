/*
 * Holds one cached fast-forward offer, with its amounts, fee rate, expiry and optional type, and
 * rebuilds the network DTO from it.
 */
package io.amuse.android.data.cache.entity.wallet

import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardOfferDto
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import kotlinx.datetime.Instant

data class WalletFastForwardOfferEntity(
    val offerId: String,
    val userId: Long,
    val expiresAt: Instant,
    val createdAt: Instant,
    val totalAmount: Double,
    val totalFeeAmount: Double,
    val totalUserAmount: Double,
    val effectiveFeeRate: Double,
    val currency: String,
    val offerType: WalletFastForwardOfferType?,
) {
    /**
     * Renames offerId to the DTO's id; the other nine fields are copied under the same names, and
     * a null offerType stays null.
     */
    fun toDto() = WalletFastForwardOfferDto(
        id = offerId,
        userId = userId,
        expiresAt = expiresAt,
        createdAt = createdAt,
        totalAmount = totalAmount,
        totalFeeAmount = totalFeeAmount,
        totalUserAmount = totalUserAmount,
        effectiveFeeRate = effectiveFeeRate,
        currency = currency,
        offerType = offerType,
    )
}

/*
 * Pairs a monthly royalty with its releases and converts the pair into the network-layer monthly
 * royalty object.
 */
package io.amuse.android.data.cache.entity.wallet

import io.amuse.android.data.network.model.wallet.summary.WalletMonthlyRoyaltyDto

data class WalletMonthlyRoyaltyEntityWithReleasesMerged(
    val walletMonthlyRoyaltyEntity: WalletMonthlyRoyaltyEntity,
    val releaseAndSongs: List<WalletReleaseEntityWithSongsMerged> = emptyList(),
) {
    /**
     * userId and processedDate are dropped here; each release converts through its own toDto, and
     * list order is kept.
     */
    fun toDto(): WalletMonthlyRoyaltyDto {
        return WalletMonthlyRoyaltyDto(
            walletMonthlyRoyaltyEntity.startDate,
            walletMonthlyRoyaltyEntity.label,
            releaseAndSongs.map { it.toDto() },
            walletMonthlyRoyaltyEntity.royaltyTotal,
        )
    }
}

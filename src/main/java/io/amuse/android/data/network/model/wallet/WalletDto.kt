package io.amuse.android.data.network.model.wallet

import io.amuse.android.data.cache.entity.wallet.WalletEntity
import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntityWithReleasesMerged
import io.amuse.android.data.cache.entity.wallet.WalletReleaseEntityWithSongsMerged
import io.amuse.android.data.cache.entity.wallet.WalletWithOffersMerged
import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardActiveOfferDto
import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardOfferDto
import io.amuse.android.data.network.model.wallet.summary.WalletSummaryDto
import io.amuse.android.domain.model.wallet.Wallet
import kotlinx.datetime.Instant

/**
 * The user's wallet as the API returns it: the transaction summary and the royalty advance offered
 * or taken. lastUpdated is set by the app when the wallet is fetched, not by the server.
 */
data class WalletDto(
    val userId: Long,
    val transactionSummary: WalletSummaryDto,
    val royaltyAdvanceOffer: WalletFastForwardOfferDto?,
    val royaltyAdvanceActive: WalletFastForwardActiveOfferDto?,
    val lastUpdated: Instant? = null,
) {
    fun toDomain(): Wallet =
        Wallet(
            userId = userId,
            transactionSummary = transactionSummary.toDomain(),
            royaltyAdvanceOffer = royaltyAdvanceOffer?.toDomain(),
            royaltyAdvanceActive = royaltyAdvanceActive?.toDomain(),
            lastUpdated = lastUpdated,
        )

    /**
     * Splits the wallet into its cached rows, all stamped with latestUpdated: the summary and
     * offers, each month with its releases and their songs, and the transactions.
     */
    fun toEntity(latestUpdated: Instant, userId: Long): WalletWithOffersMerged =
        WalletWithOffersMerged(
            walletEntity = WalletEntity(
                latestUpdated = latestUpdated,
                walletSummaryEntity = transactionSummary.toEntity(),
                walletFastForwardOfferEntity = royaltyAdvanceOffer?.toEntity(),
                walletFastForwardActiveOfferEntity = royaltyAdvanceActive?.toEntity(),
            ),
            royaltiesMonthly = transactionSummary.royaltiesMonthly.map { monthlyRoyalty ->
                WalletMonthlyRoyaltyEntityWithReleasesMerged(
                    monthlyRoyalty.toEntity(userId = userId, processedDate = null),
                    monthlyRoyalty.releases.map { release ->
                        WalletReleaseEntityWithSongsMerged(
                            release.toEntity(monthlyRoyalty.startDate),
                            release.songReleases.map { song -> song.toEntity(release.releaseId) },
                        )
                    },
                )
            },
            transactions = transactionSummary.transactions.map { it.toEntity(latestUpdated) },
        )
}

/*
 * Joins a cached wallet with its monthly royalty rows and transactions, and turns the whole set
 * back into the network WalletDto shape.
 */
package io.amuse.android.data.cache.entity.wallet

import io.amuse.android.data.network.model.wallet.WalletDto
import io.amuse.android.data.network.model.wallet.summary.WalletSummaryDto

data class WalletWithOffersMerged(
    val walletEntity: WalletEntity,

    val royaltiesMonthly: List<WalletMonthlyRoyaltyEntityWithReleasesMerged>,

    val transactions: List<WalletTransactionEntity>
) {
    /**
     * userId comes from the summary entity and fills both the wallet and its summary; map keeps
     * the list order, and a missing offer entity yields a null offer field.
     */
    fun toDto() =
        WalletDto(
            userId = walletEntity.walletSummaryEntity.userId,
            lastUpdated = walletEntity.latestUpdated,
            transactionSummary = WalletSummaryDto(
                userId = walletEntity.walletSummaryEntity.userId,
                balance = walletEntity.walletSummaryEntity.balance,
                royaltyTotal = walletEntity.walletSummaryEntity.royaltyTotal,
                withdrawalTotal = walletEntity.walletSummaryEntity.withdrawalTotal,
                royaltiesMonthly = royaltiesMonthly.map { it.toDto() },
                transactions = transactions.map { it.toDto() }
            ),
            royaltyAdvanceOffer = walletEntity.walletFastForwardOfferEntity?.toDto(),
            royaltyAdvanceActive = walletEntity.walletFastForwardActiveOfferEntity?.toDto()
        )
}

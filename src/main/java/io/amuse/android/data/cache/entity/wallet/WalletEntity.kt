/*
 * Groups a cached wallet's summary with its optional fast-forward offer and active offer, stamped
 * with an update time.
 */
package io.amuse.android.data.cache.entity.wallet

import kotlinx.datetime.Instant

data class WalletEntity(
    val latestUpdated: Instant,
    val walletSummaryEntity: WalletSummaryEntity,
    val walletFastForwardOfferEntity: WalletFastForwardOfferEntity?,
    val walletFastForwardActiveOfferEntity: WalletFastForwardActiveOfferEntity?,
)

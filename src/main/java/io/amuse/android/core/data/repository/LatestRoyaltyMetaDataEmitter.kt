package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Uses the most recent monthly royalty (null when there is none) to load the wallet meta data.
internal suspend fun FlowCollector<WalletMetaData>.emitLatestRoyaltyMetaData(
    wallet: Wallet,
    repository: WalletRepository
) =
    wallet.transactionSummary.royaltiesMonthly
        .maxByOrNull(WalletMonthlyRoyalty::startDate)
        .let { royaltyMetaData -> repository.getWalletMetaDataAndSetSplits(royaltyMetaData) }
        .let { flow -> emitAll(flow = flow.walletMetaDataMap(wallet)) }

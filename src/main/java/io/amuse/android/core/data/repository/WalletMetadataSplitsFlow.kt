/*
 * Builds a cold flow of monthly statements. Every collect subscribes to the release source again
 * with a new WalletMetadataSplitsCollector that shares the same repository and royalty. Each list
 * from the source therefore yields one statement or null.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletMetadataSplitsFlow(
    private val source: Flow<List<WalletMetadataRelease>>,
    private val repository: WalletRepository,
    private val royalty: WalletMonthlyRoyalty?
) :
    Flow<WalletMonthlyStatement?> {
    override suspend fun collect(collector: FlowCollector<WalletMonthlyStatement?>) {
        source.collect(WalletMetadataSplitsCollector(collector, repository, royalty))
    }
}

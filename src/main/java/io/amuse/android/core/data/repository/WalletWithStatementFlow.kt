/*
 * Flow wrapper that maps an upstream of monthly statements into (wallet, statement) pairs, using
 * the same wallet for every element.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletWithStatementFlow(
    private val upstream: Flow<Any>,
    private val wallet: Wallet,
) : Flow<Any> {
    /**
     * Each collect call builds a fresh collector and collects upstream again, so separate
     * collections never share state.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            WalletWithStatementCollector(
                downstream = collector,
                wallet = wallet,
            )
        )
    }
}

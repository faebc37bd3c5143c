/*
 * Flow that applies the wallet-refresh mapping to an upstream flow, wrapping each downstream
 * collector in a new mapping collector on every collect call.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletRefreshMapNotNullFlow(
    private val upstream: Flow<Any>,
    private val repository: WalletRepository,
) : Flow<Any> {
    /**
     * Nothing runs until collect is called, and each call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            WalletRefreshMapNotNullCollector(
                downstream = collector,
                repository = repository,
            )
        )
    }
}

/*
 * Turns the daily release network flow into NetworkStateHolder updates for a caller's collector.
 * The collector always sees LOADING first, then each state the network flow emits. If the network
 * flow throws, the collector sees one FAILURE instead. The upstream work runs on Dispatchers.IO.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

internal class PrepareDailyNetworkFlow(
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String,
) {
    suspend operator fun invoke(collector: FlowCollector<NetworkStateHolder>) {
        collector.emit(NetworkStateHolder(null, State.LOADING))
        prepareDailyNetworkFlow(repository, artistId, upc)
            .catch {
                Timber.e(it.message)
                // The holder is null here, and the flow ends after this, so FAILURE is the last
                // state the collector sees.
                this.emit(NetworkStateHolder(null, State.FAILURE))
            }
            .flowOn(Dispatchers.IO)
            .collect {
                collector.emit(NetworkStateHolder(it.holder, it.state))
            }
    }
}

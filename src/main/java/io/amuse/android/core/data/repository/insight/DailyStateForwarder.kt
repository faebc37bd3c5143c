/*
 * Adapter collector that re-emits each network state to a wrapped downstream collector as a new
 * holder built from the same holder and state.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the daily network state to the downstream collector.
 */
internal class DailyStateForwarder(
    private val downstream: FlowCollector<NetworkStateHolder>,
) : FlowCollector<NetworkStateHolder> {
    /**
     * Suspends until the downstream collector has handled the value.
     */
    override suspend fun emit(value: NetworkStateHolder) {
        downstream.emit(
            NetworkStateHolder(
                holder = value.holder,
                state = value.state,
            ),
        )
    }
}

/*
 * Forwards each received state to a wrapped collector, rebuilding it as a new NetworkStateHolder
 * with the same payload and state; it passes IO-side results outward.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class MonthlyStateForwarder(
    private val collector: FlowCollector<NetworkStateHolder>,
) : FlowCollector<NetworkStateHolder> {
    override suspend fun emit(value: NetworkStateHolder) {
        collector.emit(
            NetworkStateHolder(
                value.holder,
                value.state
            )
        )
    }
}

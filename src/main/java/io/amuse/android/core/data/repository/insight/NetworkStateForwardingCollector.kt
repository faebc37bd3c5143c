/*
 * Re-emits each received value downstream, wrapped in a new NetworkStateHolder with the same
 * holder and state.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStateForwardingCollector(
    private val downstream: FlowCollector<NetworkStateHolder>
) : FlowCollector<NetworkStateHolder> {

    override suspend fun emit(value: NetworkStateHolder) {
        downstream.emit(NetworkStateHolder(value.holder, value.state))
    }
}

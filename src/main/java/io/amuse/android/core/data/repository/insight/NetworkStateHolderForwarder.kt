/*
 * Relays each NetworkStateHolder to a wrapped collector as a new instance built from the same
 * holder and state.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStateHolderForwarder(
    private val flowCollector: FlowCollector<NetworkStateHolder>
) : FlowCollector<NetworkStateHolder> {
    override suspend fun emit(value: NetworkStateHolder) {
        flowCollector.emit(NetworkStateHolder(holder = value.holder, state = value.state))
    }
}

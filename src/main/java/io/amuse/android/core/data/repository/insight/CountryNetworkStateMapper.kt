/*
 * Wraps another collector and forwards each emitted value as a new NetworkStateHolder built from
 * the same holder and state.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

class CountryNetworkStateMapper(
    private val collector: FlowCollector<NetworkStateHolder>
) : FlowCollector<NetworkStateHolder> {
    override suspend fun emit(value: NetworkStateHolder) {
        collector.emit(NetworkStateHolder(value.holder, value.state))
    }
}

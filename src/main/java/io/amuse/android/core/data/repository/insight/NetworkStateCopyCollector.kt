package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that re-emits a copy of each [NetworkStateHolder] to [downstream].
 */
class NetworkStateCopyCollector(
    private val downstream: FlowCollector<NetworkStateHolder>
) : FlowCollector<NetworkStateHolder> {
    /**
     * A new holder is built from the same holder and state fields rather than passing the received
     * instance on.
     */
    override suspend fun emit(value: NetworkStateHolder) {
        downstream.emit(NetworkStateHolder(value.holder, value.state))
    }
}

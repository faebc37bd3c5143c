/*
 * Wraps another collector and forwards each state holder to it as a new NetworkStateHolder built
 * from the same holder and state.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateCollector(
    private val downstream: FlowCollector<NetworkStateHolder>
) : FlowCollector<NetworkStateHolder> {

    override suspend fun emit(value: NetworkStateHolder) {
        downstream.emit(
            NetworkStateHolder(value.holder, value.state)
        )
    }
}

package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each value is rebuilt as a new NetworkStateHolder with the same holder and state before being
 * passed downstream.
 */
internal class NetworkStateHolderForwarder(private val downstream: FlowCollector<NetworkStateHolder<InsightBaseResponseDto>>) :
    FlowCollector<NetworkStateHolder<InsightBaseResponseDto>> {
    override suspend fun emit(value: NetworkStateHolder<InsightBaseResponseDto>) {
        downstream.emit(
            NetworkStateHolder(
                holder = value.holder,
                state = value.state,
            ),
        )
    }
}

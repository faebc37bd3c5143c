/*
 * Relays each emitted state to a wrapped collector. It rebuilds a NetworkStateHolder with the same
 * holder and state, so the inner flow's emissions reach the outer collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class MonthlyReleaseStateForwarder(
    private val collector: FlowCollector<NetworkStateHolder>
) : FlowCollector<NetworkStateHolder> {

    override suspend fun emit(value: NetworkStateHolder) {
        collector.emit(NetworkStateHolder(value.holder, value.state))
    }
}

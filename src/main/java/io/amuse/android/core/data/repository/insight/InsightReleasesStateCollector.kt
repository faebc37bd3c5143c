/*
 * Re-emits each holder downstream as a new NetworkStateHolder with the same holder and state, so
 * the loader can collect its IO-dispatched flow into the caller's collector.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class InsightReleasesStateCollector(
    private val collector: FlowCollector<NetworkStateHolder>,
) : FlowCollector<NetworkStateHolder> {
    override suspend fun emit(value: NetworkStateHolder) {
        collector.emit(NetworkStateHolder(value.holder, value.state))
    }
}

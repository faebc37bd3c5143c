/*
 * Wraps an upstream flow of network states as a flow of bare State values. Each collect call
 * subscribes to upstream again and routes every item through a CountryStateMapCollector bound to
 * the given artist and ISRC.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountryFlowMap(
    private val upstream: Flow<NetworkStateHolder>,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
) : Flow<State> {
    // Persists successful country rows before forwarding state.
    override suspend fun collect(collector: FlowCollector<State>) {
        // Nothing runs until someone collects, and each collector starts its own upstream
        // collection and its own database writes.
        upstream.collect(CountryStateMapCollector(collector, repository, artistId, isrc))
    }
}

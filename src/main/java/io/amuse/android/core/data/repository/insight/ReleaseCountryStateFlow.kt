/*
 * Adapts a NetworkStateHolder flow into a State flow, with the country insert as a side effect.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReleaseCountryStateFlow(
    private val source: Flow<NetworkStateHolder>,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String,
) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        // A new collector is built for each collect call, so every collection collects the source
        // anew.
        source.collect(ReleaseCountryStateCollector(collector, repository, artistId, upc))
    }
}

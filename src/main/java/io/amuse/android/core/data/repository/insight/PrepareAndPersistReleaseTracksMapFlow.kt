/*
 * Adapts a network-state flow into a flow of bare states, storing track stats along the way;
 * nothing runs until collect is called.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrepareAndPersistReleaseTracksMapFlow(
    private val flow: Flow<NetworkStateHolder>,
    private val repository: InsightReleaseRepository,
    private val upc: String
) : Flow<State> {
    override suspend fun collect(collector: FlowCollector<State>) {
        // Each collect builds a fresh collector around the downstream one.
        flow.collect(PrepareAndPersistReleaseTracksMapCollector(collector, repository, upc))
    }
}

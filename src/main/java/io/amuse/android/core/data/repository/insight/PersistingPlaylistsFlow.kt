/*
 * Wraps the upstream network flow so that each collection feeds its results through
 * PersistingPlaylistsCollector, which saves playlists and emits bare State values.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersistingPlaylistsFlow(
    private val upstream: Flow<NetworkStateHolder>,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String,
) : Flow<State> {

    /**
     * Nothing runs until this is collected. Each collect call builds a fresh collector around the
     * caller's.
     */
    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect(
            PersistingPlaylistsCollector(
                downstream = collector,
                repository = repository,
                artistId = artistId,
                upc = upc,
            )
        )
    }
}

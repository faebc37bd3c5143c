/*
 * Adapts a flow of artist lists into a flow of single artists: each upstream list goes through
 * LocalCurrentArtistMapCollector, which picks the stored current artist.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalCurrentArtistMapFlow(
    private val upstream: Flow<List<ArtistDto>>,
    private val repository: ArtistRepository,
) : Flow<ArtistDto> {
    override suspend fun collect(collector: FlowCollector<ArtistDto>) {
        upstream.collect(LocalCurrentArtistMapCollector(collector, repository))
    }
}

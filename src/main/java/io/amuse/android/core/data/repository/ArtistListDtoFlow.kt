/*
 * Turns a flow of cached artist entity lists into a flow of DTO lists by wrapping each collector
 * in ArtistListDtoCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArtistListDtoFlow(private val upstream: Flow<List<ArtistEntity>>) :
    Flow<List<ArtistDto>> {
    /**
     * Each collect call starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<ArtistDto>>) {
        upstream.collect((ArtistListDtoCollector(collector)))
    }
}

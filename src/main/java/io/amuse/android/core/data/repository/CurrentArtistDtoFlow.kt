/*
 * Maps a flow of nullable artist entities to a flow of nullable DTOs, routing every value through
 * CurrentArtistDtoCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentArtistDtoFlow(private val upstream: Flow<ArtistEntity?>) : Flow<ArtistDto?> {
    /**
     * Each collect starts a fresh upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<ArtistDto?>) {
        upstream.collect(CurrentArtistDtoCollector(collector))
    }
}

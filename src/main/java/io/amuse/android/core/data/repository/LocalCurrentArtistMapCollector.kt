package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.flow.FlowCollector

class LocalCurrentArtistMapCollector(
    private val downstream: FlowCollector<ArtistDto>,
    private val repository: ArtistRepository,
) : FlowCollector<List<ArtistDto>> {
    /**
     * An empty list emits nothing.
     */
    override suspend fun emit(value: List<ArtistDto>) {
        // Falls back to the first artist when the stored current artist is not in the list
        val result = value.find { it.id == repository.preferenceRepository.getCurrentArtistId() } ?: value.firstOrNull() ?: return
        downstream.emit(result)
    }
}

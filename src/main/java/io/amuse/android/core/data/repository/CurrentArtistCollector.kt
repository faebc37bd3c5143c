/*
 * Streams the cached artist with a given id into a producer's channel as DTOs, skipping null
 * values.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class CurrentArtistCollector(
    private val repository: ArtistRepository,
    private val scope: ProducerScope<ArtistDto>
) {

    suspend operator fun invoke(id: Long) {
        // If the dao returns no flow, invoke returns at once and nothing is sent.
        val current = repository.artistDao.getArtistByIdFlow(id) ?: return

        val sendCurrent = SendCurrentArtist(scope)

        // collectLatest cancels a send still in progress when a newer artist value arrives.
        CurrentArtistDtoFlow(current)
            .filterNotNull().collectLatest(sendCurrent::invoke)
    }
}

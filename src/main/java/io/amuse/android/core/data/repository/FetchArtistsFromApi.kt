package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.artist.ArtistDto

/**
 * Fetches artists from the API and updates the cache.
 */
internal class FetchArtistsFromApi(private val repository: ArtistRepository) {
    /**
     * A null body yields null and leaves the cache untouched; a non-null list is cached before
     * being returned.
     */
    suspend operator fun invoke(): List<ArtistDto>? =
        repository.apiService.getArtistsSuspend().body()
            ?.also { artistDtos -> repository.artistDao.insertSuspend(artistDtos.map(ArtistDto::toArtistEntity)) }
}

package io.amuse.android.domain.interactors.artist

import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.data.cache.dao.ArtistDao
import io.amuse.android.data.cache.entity.artist.convertDto
import io.amuse.android.data.network.model.artist.ArtistDto

/**
 * The artist selected as current, read from the cache on the calling thread. Throws when the
 * cache holds no artist with the stored id.
 */
class GetCurrentArtistUseCase(
    private val artistDao: ArtistDao,
    private val preferenceRepository: PreferenceRepository,
) {
    fun execute(): ArtistDto {
        val artistId = preferenceRepository.getCurrentArtistId()
        return checkNotNull(artistDao.getArtistById(artistId)) { "No cached artist with id $artistId" }.convertDto()
    }
}

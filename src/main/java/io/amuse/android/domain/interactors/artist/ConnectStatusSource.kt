package io.amuse.android.domain.interactors.artist

import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.data.cache.dao.ArtistDao
import io.amuse.android.domain.model.artist.Artist
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The current artist from the database, and whether any of its releases is live in the stores:
 * what the Spotify and Audiomack connect statuses are built from.
 */
internal fun currentArtistWithLiveRelease(
    artistDao: ArtistDao,
    releaseRepository: ReleaseRepository,
    preferenceRepository: PreferenceRepository,
): Pair<Artist, Boolean>? {
    val artist = artistDao.getArtistById(preferenceRepository.getCurrentArtistId())?.toDomainArtist()
        ?: return null
    val hasLiveRelease = runBlocking {
        releaseRepository.getReleasesFromDbFlow(artist.id).first()
    }.orEmpty().any { it.isStatusReleased() || it.isStatusDelivered() }
    return artist to hasLiveRelease
}

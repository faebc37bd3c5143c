package io.amuse.android.domain.interactors.artist

import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.data.cache.dao.ArtistDao

/**
 * Whether the current artist has Spotify for Artists connected, or can connect it.
 */
class GetSpotifyConnectStatusUseCase(
    private val artistDao: ArtistDao,
    private val releaseRepository: ReleaseRepository,
    private val preferenceRepository: PreferenceRepository,
) {
    /**
     * With no stored current artist, nothing is connected and nothing can be connected.
     */
    fun execute(): SpotifyConnectStatus =
        currentArtistWithLiveRelease(artistDao, releaseRepository, preferenceRepository)
            ?.let { (artist, hasLiveRelease) -> SpotifyConnectStatus.createFromArtist(artist, hasLiveRelease) }
            ?: SpotifyConnectStatus(preferenceRepository.getCurrentArtistId(), false, false, false)
}

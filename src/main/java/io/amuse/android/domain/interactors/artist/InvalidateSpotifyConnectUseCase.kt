package io.amuse.android.domain.interactors.artist

import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.data.cache.dao.ArtistDao
import io.reactivex.Maybe

/**
 * Builds the Spotify connect status again from the stored artist and releases; emits it only when
 * it differs from the status shown now.
 */
class InvalidateSpotifyConnectUseCase(
    private val artistDao: ArtistDao,
    private val releaseRepository: ReleaseRepository,
    private val preferenceRepository: PreferenceRepository,
) {
    fun execute(currentStatus: SpotifyConnectStatus?): Maybe<SpotifyConnectStatus> = Maybe.fromCallable {
        currentArtistWithLiveRelease(artistDao, releaseRepository, preferenceRepository)
            ?.let { (artist, hasLiveRelease) -> SpotifyConnectStatus.createFromArtist(artist, hasLiveRelease) }
            ?.takeIf { it != currentStatus }
    }
}

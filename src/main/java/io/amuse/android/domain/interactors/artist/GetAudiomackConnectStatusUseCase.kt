package io.amuse.android.domain.interactors.artist

import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.data.cache.dao.ArtistDao
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.AudiomackConnectStatus

/**
 * Whether the current artist has Audiomack connected, or can connect it.
 */
class GetAudiomackConnectStatusUseCase(
    private val artistDao: ArtistDao,
    private val releaseRepository: ReleaseRepository,
    private val preferenceRepository: PreferenceRepository,
) {
    /**
     * With no stored current artist, nothing is connected and nothing can be connected.
     */
    fun execute(): AudiomackConnectStatus =
        currentArtistWithLiveRelease(artistDao, releaseRepository, preferenceRepository)
            ?.let { (artist, hasLiveRelease) -> AudiomackConnectStatus.createFromArtist(artist, hasLiveRelease) }
            ?: AudiomackConnectStatus(preferenceRepository.getCurrentArtistId(), false, false, false)
}

/*
 * Supplies an InvalidateSpotifyConnectUseCase built by UseCaseModule.INSTANCE from the ArtistDao,
 * the ReleaseRepository and the PreferenceRepository.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.domain.interactors.artist.InvalidateSpotifyConnectUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesInvalidateSpotifyConnectUseCaseFactory implements Provider {
    public static InvalidateSpotifyConnectUseCase providesInvalidateSpotifyConnectUseCase(ArtistDao artistDao, ReleaseRepository releaseRepository, PreferenceRepository preferenceRepository) {
        // The three dependencies pass through unchanged and in order; a null from the module
        // method throws NullPointerException before the cast, so nothing null is handed on.
        return (InvalidateSpotifyConnectUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesInvalidateSpotifyConnectUseCase(artistDao, releaseRepository, preferenceRepository));
    }
}

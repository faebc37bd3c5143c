/*
 * Supplies a GetSpotifyConnectStatusUseCase by passing the ArtistDao, the ReleaseRepository and
 * the PreferenceRepository, in that order, to UseCaseModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectStatusUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetSpotifyConnectStatusUseCaseFactory implements Provider {
    public static GetSpotifyConnectStatusUseCase providesGetSpotifyConnectStatusUseCase(ArtistDao artistDao, ReleaseRepository releaseRepository, PreferenceRepository preferenceRepository) {
        // Each call delegates anew without caching; the module's result is null-checked, which
        // throws NullPointerException on null, and then cast to the declared use case type.
        return (GetSpotifyConnectStatusUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetSpotifyConnectStatusUseCase(artistDao, releaseRepository, preferenceRepository));
    }
}

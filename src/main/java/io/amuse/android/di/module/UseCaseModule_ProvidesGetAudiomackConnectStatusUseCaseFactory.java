/*
 * Supplies a GetAudiomackConnectStatusUseCase built from three data sources, the ArtistDao, the
 * ReleaseRepository and the PreferenceRepository, each forwarded unchanged to
 * UseCaseModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.core.data.repository.ReleaseRepository;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectStatusUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetAudiomackConnectStatusUseCaseFactory implements Provider {
    public static GetAudiomackConnectStatusUseCase providesGetAudiomackConnectStatusUseCase(ArtistDao artistDao, ReleaseRepository releaseRepository, PreferenceRepository preferenceRepository) {
        // Argument order must match the module method's parameter list; the result is
        // null-checked, which throws NullPointerException on null, and then cast to the use case
        // type.
        return (GetAudiomackConnectStatusUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetAudiomackConnectStatusUseCase(artistDao, releaseRepository, preferenceRepository));
    }
}

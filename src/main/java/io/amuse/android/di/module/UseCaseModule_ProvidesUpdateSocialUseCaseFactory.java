/*
 * Creates an UpdateSocialUseCase by handing the ApiService and the ArtistRepository, in that
 * order, to UseCaseModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.ArtistRepository;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.artist.UpdateSocialUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesUpdateSocialUseCaseFactory implements Provider {
    public static UpdateSocialUseCase providesUpdateSocialUseCase(ApiService apiService, ArtistRepository artistRepository) {
        // Nothing is stored between calls; a null result from the module method throws
        // NullPointerException rather than reaching the caller.
        return (UpdateSocialUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdateSocialUseCase(apiService, artistRepository));
    }
}

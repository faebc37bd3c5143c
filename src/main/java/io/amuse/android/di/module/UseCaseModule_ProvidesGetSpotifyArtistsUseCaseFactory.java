/*
 * Supplies a GetSpotifyArtistsUseCase that UseCaseModule.INSTANCE builds from the ApiService
 * alone.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.signup.GetSpotifyArtistsUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetSpotifyArtistsUseCaseFactory implements Provider {
    public static GetSpotifyArtistsUseCase providesGetSpotifyArtistsUseCase(ApiService apiService) {
        // A null from the module is turned into a NullPointerException here instead of being
        // passed on to the caller.
        return (GetSpotifyArtistsUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetSpotifyArtistsUseCase(apiService));
    }
}

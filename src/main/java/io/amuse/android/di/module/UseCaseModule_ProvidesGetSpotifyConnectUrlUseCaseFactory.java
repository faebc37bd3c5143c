/*
 * Obtains a GetSpotifyConnectUrlUseCase from the UseCaseModule singleton using the given
 * ApiService.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectUrlUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetSpotifyConnectUrlUseCaseFactory implements Provider {
    public static GetSpotifyConnectUrlUseCase providesGetSpotifyConnectUrlUseCase(ApiService apiService) {
        // The null check runs before the cast, so a null result ends in NullPointerException
        // rather than a null return.
        return (GetSpotifyConnectUrlUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetSpotifyConnectUrlUseCase(apiService));
    }
}

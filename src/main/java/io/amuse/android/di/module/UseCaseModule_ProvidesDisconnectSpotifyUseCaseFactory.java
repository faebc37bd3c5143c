/*
 * Hands the ApiService to UseCaseModule.INSTANCE and returns the DisconnectSpotifyUseCase it
 * builds.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.artist.DisconnectSpotifyUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesDisconnectSpotifyUseCaseFactory implements Provider {
    public static DisconnectSpotifyUseCase providesDisconnectSpotifyUseCase(ApiService apiService) {
        // The result goes through the null check before the cast, so a null from the module method
        // throws NullPointerException here.
        return (DisconnectSpotifyUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesDisconnectSpotifyUseCase(apiService));
    }
}

/*
 * Builds the use case from the ApiService and the SpotifyArtistDtoMapper by delegating to
 * UseCaseModule.INSTANCE, with a null result rejected by Dagger's check.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDtoMapper;
import io.amuse.android.domain.interactors.signup.GetSpotifyUserBySpotifyIdUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetSpotifyArtistsBySpotifyIdUseCaseFactory implements Provider {
    /**
     * The returned type is GetSpotifyUserBySpotifyIdUseCase, the type the module method produces,
     * whatever the method's own name suggests.
     */
    public static GetSpotifyUserBySpotifyIdUseCase providesGetSpotifyArtistsBySpotifyIdUseCase(ApiService apiService, SpotifyArtistDtoMapper spotifyArtistDtoMapper) {
        return (GetSpotifyUserBySpotifyIdUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetSpotifyArtistsBySpotifyIdUseCase(apiService, spotifyArtistDtoMapper));
    }
}

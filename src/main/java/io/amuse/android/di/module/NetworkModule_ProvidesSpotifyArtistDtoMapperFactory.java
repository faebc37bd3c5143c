/*
 * Supplies a SpotifyArtistDtoMapper for injection by asking the NetworkModule singleton for one,
 * and throws a NullPointerException before returning if that call yields null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDtoMapper;

import javax.inject.Provider;

public abstract class NetworkModule_ProvidesSpotifyArtistDtoMapperFactory implements Provider {
    public static SpotifyArtistDtoMapper providesSpotifyArtistDtoMapper() {
        return (SpotifyArtistDtoMapper) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSpotifyArtistDtoMapper());
    }
}

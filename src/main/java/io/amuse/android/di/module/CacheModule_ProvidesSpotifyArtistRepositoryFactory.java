/*
 * Supplies a SpotifyArtistRepository built from an ApiService by CacheModule.INSTANCE. A null
 * result makes checkNotNullFromProvides throw instead of returning.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.SpotifyArtistRepository;
import io.amuse.android.data.network.ApiService;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesSpotifyArtistRepositoryFactory implements Provider {
  public static SpotifyArtistRepository providesSpotifyArtistRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesSpotifyArtistRepository(apiService));
  }
}

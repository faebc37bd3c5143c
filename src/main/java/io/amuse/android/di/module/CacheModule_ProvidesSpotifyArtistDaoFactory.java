/*
 * Dagger factory that yields a SpotifyArtistDao by handing the AmuseDatabase from its provider to
 * CacheModule.INSTANCE.providesSpotifyArtistDao. get() resolves the provider and calls the static
 * method, which other code can call directly with a database it already has.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.SpotifyArtistDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public final class CacheModule_ProvidesSpotifyArtistDaoFactory implements Factory<SpotifyArtistDao> {
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public CacheModule_ProvidesSpotifyArtistDaoFactory(
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public SpotifyArtistDao get() {
    // No DAO is stored here, so every get() asks the provider and the module again.
    return providesSpotifyArtistDao(amuseDatabaseProvider.get());
  }

  public static CacheModule_ProvidesSpotifyArtistDaoFactory create(
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new CacheModule_ProvidesSpotifyArtistDaoFactory(amuseDatabaseProvider);
  }

  public static SpotifyArtistDao providesSpotifyArtistDao(AmuseDatabase amuseDatabase) {
    // checkNotNullFromProvides throws if the module returns null rather than letting a null DAO
    // through.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesSpotifyArtistDao(amuseDatabase));
  }
}

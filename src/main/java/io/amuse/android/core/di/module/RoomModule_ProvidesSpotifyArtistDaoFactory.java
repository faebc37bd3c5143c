/*
 * Supplies a SpotifyArtistDao by fetching the AmuseDatabase from its provider on each get() and
 * passing it to RoomModule.providesSpotifyArtistDao, whose result must not be null.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.SpotifyArtistDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesSpotifyArtistDaoFactory implements Factory<SpotifyArtistDao> {
  private final RoomModule module;

  /**
   * Resolved lazily, so constructing the factory does not touch the database.
   */
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesSpotifyArtistDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public SpotifyArtistDao get() {
    return proxyProvidesSpotifyArtistDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesSpotifyArtistDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesSpotifyArtistDaoFactory(module, amuseDatabaseProvider);
  }

  /**
   * A null from the module raises NullPointerException with the message below.
   */
  public static SpotifyArtistDao proxyProvidesSpotifyArtistDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    return Preconditions.checkNotNull(instance.providesSpotifyArtistDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

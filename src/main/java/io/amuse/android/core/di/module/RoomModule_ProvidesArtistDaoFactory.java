/*
 * Supplies an ArtistDao by passing the AmuseDatabase from amuseDatabaseProvider to
 * RoomModule.providesArtistDao. The provider is stored at construction and read only in get(), and
 * the static proxy turns a null DAO into an exception.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.ArtistDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesArtistDaoFactory implements Factory<ArtistDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesArtistDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public ArtistDao get() {
    // The database is fetched on every call, so constructing the factory does not touch the
    // database provider.
    return proxyProvidesArtistDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesArtistDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesArtistDaoFactory(module, amuseDatabaseProvider);
  }

  public static ArtistDao proxyProvidesArtistDao(RoomModule instance, AmuseDatabase amuseDatabase) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providesArtistDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

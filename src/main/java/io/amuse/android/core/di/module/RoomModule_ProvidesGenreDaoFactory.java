/*
 * Obtains a GenreDao from an AmuseDatabase by asking the provider for the database and passing it
 * to RoomModule.providesGenreDao. The DAO is only as long-lived as the module method and the
 * database provider make it.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.GenreDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesGenreDaoFactory implements Factory<GenreDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesGenreDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public GenreDao get() {
    // The database provider is asked on every call, so the database is resolved lazily, when the
    // first DAO is requested.
    return proxyProvidesGenreDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesGenreDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesGenreDaoFactory(module, amuseDatabaseProvider);
  }

  public static GenreDao proxyProvidesGenreDao(RoomModule instance, AmuseDatabase amuseDatabase) {
    // A null DAO from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGenreDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

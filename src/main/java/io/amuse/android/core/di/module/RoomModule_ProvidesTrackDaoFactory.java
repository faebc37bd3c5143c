/*
 * Obtains a TrackDao by resolving an AmuseDatabase from its provider and passing it to
 * RoomModule.providesTrackDao.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.TrackDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesTrackDaoFactory implements Factory<TrackDao> {
  private final RoomModule module;

  /**
   * The database is held as a provider so it is only resolved when get runs, not when the factory
   * is built.
   */
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesTrackDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public TrackDao get() {
    return proxyProvidesTrackDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesTrackDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesTrackDaoFactory(module, amuseDatabaseProvider);
  }

  public static TrackDao proxyProvidesTrackDao(RoomModule instance, AmuseDatabase amuseDatabase) {
    // A null DAO from the module throws NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.providesTrackDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

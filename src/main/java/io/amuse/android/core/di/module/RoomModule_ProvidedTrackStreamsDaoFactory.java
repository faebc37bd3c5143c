/*
 * Supplies a TrackStreamsDao by handing the AmuseDatabase from amuseDatabaseProvider to
 * RoomModule.providedTrackStreamsDao. The database is looked up only inside get(), never at
 * construction, and the static proxy throws instead of returning a null DAO.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.TrackStreamsDao;

import javax.inject.Provider;

public final class RoomModule_ProvidedTrackStreamsDaoFactory implements Factory<TrackStreamsDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidedTrackStreamsDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public TrackStreamsDao get() {
    // Every call reads the database provider anew. Whether callers share a DAO depends on that
    // provider and the module method.
    return proxyProvidedTrackStreamsDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidedTrackStreamsDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidedTrackStreamsDaoFactory(module, amuseDatabaseProvider);
  }

  public static TrackStreamsDao proxyProvidedTrackStreamsDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // checkNotNull raises a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.providedTrackStreamsDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

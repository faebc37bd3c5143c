/*
 * Supplies a ReleaseDao by handing the AmuseDatabase to RoomModule.providedReleaseDao. The
 * database provider is stored at construction and read only within get(), and the static proxy
 * turns a null DAO into an exception.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.ReleaseDao;

import javax.inject.Provider;

public final class RoomModule_ProvidedReleaseDaoFactory implements Factory<ReleaseDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidedReleaseDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public ReleaseDao get() {
    // A new lookup happens on every call. Any caching of the database or DAO happens outside this
    // factory.
    return proxyProvidedReleaseDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidedReleaseDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidedReleaseDaoFactory(module, amuseDatabaseProvider);
  }

  public static ReleaseDao proxyProvidedReleaseDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // A null return from providedReleaseDao causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providedReleaseDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

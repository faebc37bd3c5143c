/*
 * Supplies a ReleaseSplitsDao by getting the AmuseDatabase from its provider on each get() and
 * passing it to RoomModule.providesReleaseSplitsDao. The static proxy fails on a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.ReleaseSplitsDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesReleaseSplitsDaoFactory implements Factory<ReleaseSplitsDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesReleaseSplitsDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public ReleaseSplitsDao get() {
    // The database is requested again on every call; whether that gives the same instance depends
    // on the provider bound here.
    return proxyProvidesReleaseSplitsDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesReleaseSplitsDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesReleaseSplitsDaoFactory(module, amuseDatabaseProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static ReleaseSplitsDao proxyProvidesReleaseSplitsDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    return Preconditions.checkNotNull(instance.providesReleaseSplitsDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a StoreDao by getting the AmuseDatabase from its provider on each get() and passing it
 * to RoomModule.providesStoreDao. The static proxy rejects a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.StoreDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesStoreDaoFactory implements Factory<StoreDao> {
  private final RoomModule module;

  /**
   * Read only inside get(), so building the factory does not resolve the database.
   */
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesStoreDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public StoreDao get() {
    return proxyProvidesStoreDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesStoreDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesStoreDaoFactory(module, amuseDatabaseProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null; otherwise it
   * returns the DAO unchanged.
   */
  public static StoreDao proxyProvidesStoreDao(RoomModule instance, AmuseDatabase amuseDatabase) {
    return Preconditions.checkNotNull(instance.providesStoreDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

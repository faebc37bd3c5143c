/*
 * Supplies a SplitsDao by resolving the AmuseDatabase through its provider on each get() and
 * passing it to RoomModule.providesSplitsDao.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.SplitsDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesSplitsDaoFactory implements Factory<SplitsDao> {
  private final RoomModule module;

  /**
   * Queried once per get() call and never at construction.
   */
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesSplitsDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public SplitsDao get() {
    return proxyProvidesSplitsDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesSplitsDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesSplitsDaoFactory(module, amuseDatabaseProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static SplitsDao proxyProvidesSplitsDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    return Preconditions.checkNotNull(instance.providesSplitsDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

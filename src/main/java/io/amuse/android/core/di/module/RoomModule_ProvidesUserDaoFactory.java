/*
 * Obtains a UserDao from RoomModule.providesUserDao, giving it an AmuseDatabase resolved from the
 * held provider each time get is called.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.UserDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesUserDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The database is fetched just before the module call, so no database is resolved until get is
    // called.
    return proxyProvidesUserDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesUserDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesUserDaoFactory(module, amuseDatabaseProvider);
  }

  public static UserDao proxyProvidesUserDao(RoomModule instance, AmuseDatabase amuseDatabase) {
    // A null DAO is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesUserDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

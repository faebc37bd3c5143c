/*
 * Supplies a RelatedUserDao by passing the database from amuseDatabaseProvider to
 * RoomModule.providedRelatedUserDao. Only the module and the provider are held, and the database
 * is fetched lazily inside get(). The static proxy refuses a null DAO.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.RelatedUserDao;

import javax.inject.Provider;

public final class RoomModule_ProvidedRelatedUserDaoFactory implements Factory<RelatedUserDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidedRelatedUserDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public RelatedUserDao get() {
    // The database is obtained on each call, so building the factory never touches the database
    // provider.
    return proxyProvidedRelatedUserDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidedRelatedUserDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidedRelatedUserDaoFactory(module, amuseDatabaseProvider);
  }

  public static RelatedUserDao proxyProvidedRelatedUserDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providedRelatedUserDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a RoleDao by passing the AmuseDatabase to RoomModule.providedTeamMemberDao. The
 * constructor just stores the module and the database provider. get() reads the database and
 * forwards it through the static proxy, which rejects a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.RoleDao;

import javax.inject.Provider;

public final class RoomModule_ProvidedTeamMemberDaoFactory implements Factory<RoleDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidedTeamMemberDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public RoleDao get() {
    // The database provider is consulted on each call, so the DAO is always built from the
    // database it currently returns.
    return proxyProvidedTeamMemberDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidedTeamMemberDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidedTeamMemberDaoFactory(module, amuseDatabaseProvider);
  }

  public static RoleDao proxyProvidedTeamMemberDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // A null from providedTeamMemberDao leads to a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providedTeamMemberDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

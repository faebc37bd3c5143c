/*
 * Supplies an InvitationDao by passing the AmuseDatabase from amuseDatabaseProvider to
 * RoomModule.providedInvitationDao. The database is looked up only when get() runs, not at
 * construction, and the static proxy throws rather than return a null DAO.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.InvitationDao;

import javax.inject.Provider;

public final class RoomModule_ProvidedInvitationDaoFactory implements Factory<InvitationDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidedInvitationDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public InvitationDao get() {
    // Each call asks the provider for the database again. Whether the same database and DAO come
    // back depends on that provider and the module method.
    return proxyProvidedInvitationDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidedInvitationDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidedInvitationDaoFactory(module, amuseDatabaseProvider);
  }

  public static InvitationDao proxyProvidedInvitationDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // A null DAO from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providedInvitationDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

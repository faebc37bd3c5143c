/*
 * Hands a LanguageDao to the graph by passing the AmuseDatabase from its provider to
 * RoomModule.providesLanguagekDao. The database is looked up only when get runs, not when the
 * factory is built.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.repository.room.dao.LanguageDao;

import javax.inject.Provider;

public final class RoomModule_ProvidesLanguagekDaoFactory implements Factory<LanguageDao> {
  private final RoomModule module;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public RoomModule_ProvidesLanguagekDaoFactory(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.module = module;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public LanguageDao get() {
    // Every call fetches the database again before delegating, so the DAO's lifetime follows the
    // module method and the database provider's scope.
    return proxyProvidesLanguagekDao(module, amuseDatabaseProvider.get());
  }

  public static RoomModule_ProvidesLanguagekDaoFactory create(RoomModule module,
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new RoomModule_ProvidesLanguagekDaoFactory(module, amuseDatabaseProvider);
  }

  public static LanguageDao proxyProvidesLanguagekDao(RoomModule instance,
      AmuseDatabase amuseDatabase) {
    // If providesLanguagekDao returns null, this throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.providesLanguagekDao(amuseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

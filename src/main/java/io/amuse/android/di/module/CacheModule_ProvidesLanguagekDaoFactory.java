/*
 * Dagger factory that obtains a LanguageDao from the AmuseDatabase supplied by its provider. The
 * static providesLanguagekDao passes the database to CacheModule.INSTANCE.providesLanguagesDao,
 * and get() simply resolves the provider first.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.LanguageDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public final class CacheModule_ProvidesLanguagekDaoFactory implements Factory<LanguageDao> {
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public CacheModule_ProvidesLanguagekDaoFactory(Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public LanguageDao get() {
    // The database is fetched from the provider on every call; whether it is the same instance is
    // decided by that provider.
    return providesLanguagekDao(amuseDatabaseProvider.get());
  }

  public static CacheModule_ProvidesLanguagekDaoFactory create(
      Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new CacheModule_ProvidesLanguagekDaoFactory(amuseDatabaseProvider);
  }

  public static LanguageDao providesLanguagekDao(AmuseDatabase amuseDatabase) {
    // A null DAO from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesLanguagesDao(amuseDatabase));
  }
}

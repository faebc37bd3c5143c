/*
 * Obtains the AboutLinksDataDao from the given AmuseDatabase through CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.AboutLinksDataDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesAboutLinksDataDaoFactory implements Provider {
  public static AboutLinksDataDao providesAboutLinksDataDao(AmuseDatabase amuseDatabase) {
    // If the module returns a null DAO, a NullPointerException is thrown instead of the null being
    // returned.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesAboutLinksDataDao(amuseDatabase));
  }
}

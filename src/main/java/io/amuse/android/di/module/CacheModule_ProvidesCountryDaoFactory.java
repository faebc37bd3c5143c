/*
 * Obtains the CountryDao from the AmuseDatabase via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.CountryDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesCountryDaoFactory implements Provider {
  public static CountryDao providesCountryDao(AmuseDatabase amuseDatabase) {
    // Throws a NullPointerException if the module yields null instead of a DAO.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesCountryDao(amuseDatabase));
  }
}

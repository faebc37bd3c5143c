/*
 * Obtains the PreferenceDao from the AmuseDatabase via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.PreferenceDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesPreferencesDaoFactory implements Provider {
  public static PreferenceDao providesPreferencesDao(AmuseDatabase amuseDatabase) {
    // Throws a NullPointerException if the module returns null rather than a DAO.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesPreferencesDao(amuseDatabase));
  }
}

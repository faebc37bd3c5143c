/*
 * Obtains a UserSessionDao from the AmuseDatabase through the module's providesAuthDao method.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesAuthDaoFactory implements Provider {
  public static UserSessionDao providesAuthDao(AmuseDatabase amuseDatabase) {
    // A null result throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesAuthDao(amuseDatabase));
  }
}

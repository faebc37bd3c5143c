/*
 * Obtains the ReleaseDao from the AmuseDatabase through CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesReleaseDaoFactory implements Provider {
  public static ReleaseDao providesReleaseDao(AmuseDatabase amuseDatabase) {
    // A null DAO from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesReleaseDao(amuseDatabase));
  }
}

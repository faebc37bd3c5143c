/*
 * Obtains the RelatedUserDao from the AmuseDatabase via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.RelatedUserDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesRelatedUserDaoFactory implements Provider {
  public static RelatedUserDao providesRelatedUserDao(AmuseDatabase amuseDatabase) {
    // Throws a NullPointerException if the module hands back null instead of the DAO.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesRelatedUserDao(amuseDatabase));
  }
}

/*
 * Obtains the InsightStoresDao from the AmuseDatabase via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightStoresDaoFactory implements Provider {
  public static InsightStoresDao providesInsightStoresDao(AmuseDatabase amuseDatabase) {
    // A null DAO is rejected with a NullPointerException, so callers never see null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightStoresDao(amuseDatabase));
  }
}

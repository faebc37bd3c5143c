/*
 * Obtains the InsightDailyDao from the AmuseDatabase by calling CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightDailyDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightDailyDaoFactory implements Provider {
  public static InsightDailyDao providesInsightDailyDao(AmuseDatabase amuseDatabase) {
    // A non-null DAO is returned as is. A null one throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightDailyDao(amuseDatabase));
  }
}

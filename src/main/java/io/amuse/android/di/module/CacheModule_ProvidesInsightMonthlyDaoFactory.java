/*
 * Obtains the InsightMonthlyDao from the AmuseDatabase through CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightMonthlyDaoFactory implements Provider {
  public static InsightMonthlyDao providesInsightMonthlyDao(AmuseDatabase amuseDatabase) {
    // Throws a NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightMonthlyDao(amuseDatabase));
  }
}

/*
 * Obtains the InsightReleaseStoreStatsDao from the AmuseDatabase by delegating to
 * CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightReleaseStoreStatsDaoFactory implements Provider {
  public static InsightReleaseStoreStatsDao providesInsightReleaseStoreStatsDao(
      AmuseDatabase amuseDatabase) {
    // checkNotNullFromProvides returns the DAO unchanged when it is present and throws a
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightReleaseStoreStatsDao(amuseDatabase));
  }
}

/*
 * Obtains the InsightTrackStoreStatsDao from the AmuseDatabase by calling CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightTrackStoreStatsDaoFactory implements Provider {
  public static InsightTrackStoreStatsDao providesInsightTrackStoreStatsDao(
      AmuseDatabase amuseDatabase) {
    // The module's return value is passed back only if it is non-null. Otherwise a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightTrackStoreStatsDao(amuseDatabase));
  }
}

/*
 * Obtains the InsightDataFreshnessDao from the AmuseDatabase via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightDataFreshnessDaoFactory implements Provider {
  public static InsightDataFreshnessDao providesInsightDataFreshnessDao(
      AmuseDatabase amuseDatabase) {
    // The module's result is checked for null, and a NullPointerException replaces a missing DAO.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightDataFreshnessDao(amuseDatabase));
  }
}

/*
 * Obtains the InsightCountryDao from the AmuseDatabase through CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightCountryDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightCountryDaoFactory implements Provider {
  public static InsightCountryDao providesInsightCountryDao(AmuseDatabase amuseDatabase) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightCountryDao(amuseDatabase));
  }
}

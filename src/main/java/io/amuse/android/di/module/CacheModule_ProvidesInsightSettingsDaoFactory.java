/*
 * Obtains the InsightSettingsDao from the AmuseDatabase through CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightSettingsDaoFactory implements Provider {
  public static InsightSettingsDao providesInsightSettingsDao(AmuseDatabase amuseDatabase) {
    // If the module yields null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightSettingsDao(amuseDatabase));
  }
}

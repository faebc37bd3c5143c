/*
 * Obtains the InsightPlaylistDao from the AmuseDatabase via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesInsightPlaylistDaoFactory implements Provider {
  public static InsightPlaylistDao providesInsightPlaylistDao(AmuseDatabase amuseDatabase) {
    // A null DAO from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesInsightPlaylistDao(amuseDatabase));
  }
}

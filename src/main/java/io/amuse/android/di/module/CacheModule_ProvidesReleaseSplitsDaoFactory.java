/*
 * Gets a TrackSplitsDao from the supplied AmuseDatabase through CacheModule.INSTANCE, despite the
 * release-splits method name. A null result raises NullPointerException via
 * checkNotNullFromProvides.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.TrackSplitsDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesReleaseSplitsDaoFactory implements Provider {
  public static TrackSplitsDao providesReleaseSplitsDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesReleaseSplitsDao(db));
  }
}

/*
 * Fetches the TrackDao for the supplied AmuseDatabase through CacheModule.INSTANCE. It throws
 * NullPointerException if that call yields null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.TrackDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesTrackDaoFactory implements Provider {
  public static TrackDao providesTrackDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesTrackDao(db));
  }
}

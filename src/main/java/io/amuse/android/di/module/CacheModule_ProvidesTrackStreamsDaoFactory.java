/*
 * Dagger factory for TrackStreamsOverviewDao. Each get() resolves the AmuseDatabase provider and
 * delegates to CacheModule's providesTrackStreamsDao. The static create() wires the provider in,
 * and the static helper rejects a null result from the module through checkNotNullFromProvides.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.TrackStreamsOverviewDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvidesTrackStreamsDaoFactory implements Factory<TrackStreamsOverviewDao> {
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public CacheModule_ProvidesTrackStreamsDaoFactory(Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public TrackStreamsOverviewDao get() {
    return providesTrackStreamsDao(amuseDatabaseProvider.get());
  }

  public static CacheModule_ProvidesTrackStreamsDaoFactory create(Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new CacheModule_ProvidesTrackStreamsDaoFactory(amuseDatabaseProvider);
  }

  public static TrackStreamsOverviewDao providesTrackStreamsDao(AmuseDatabase amuseDatabase) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesTrackStreamsDao(amuseDatabase));
  }
}

/*
 * Dagger factory that supplies a StreamsOverviewDao. On every get() it takes an AmuseDatabase from
 * its provider and passes it to CacheModule's providesStreamsDao. The static providesStreamsDao
 * lets generated code call the module directly, and checkNotNullFromProvides throws if the module
 * returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.StreamsOverviewDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvidesStreamsDaoFactory implements Factory<StreamsOverviewDao> {
  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  public CacheModule_ProvidesStreamsDaoFactory(Provider<AmuseDatabase> amuseDatabaseProvider) {
    this.amuseDatabaseProvider = amuseDatabaseProvider;
  }

  @Override
  public StreamsOverviewDao get() {
    return providesStreamsDao(amuseDatabaseProvider.get());
  }

  public static CacheModule_ProvidesStreamsDaoFactory create(Provider<AmuseDatabase> amuseDatabaseProvider) {
    return new CacheModule_ProvidesStreamsDaoFactory(amuseDatabaseProvider);
  }

  public static StreamsOverviewDao providesStreamsDao(AmuseDatabase amuseDatabase) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesStreamsDao(amuseDatabase));
  }
}

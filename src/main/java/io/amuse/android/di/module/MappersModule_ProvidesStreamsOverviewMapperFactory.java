/*
 * Dagger factory that returns the StreamsOverviewEntityMapper built by MappersModule. It has no
 * dependencies, so create() hands out one shared instance held in a lazily loaded holder class. A
 * null from the module is rejected by checkNotNullFromProvides.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.entity.streams_overview.StreamsOverviewEntityMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MappersModule_ProvidesStreamsOverviewMapperFactory implements Factory<StreamsOverviewEntityMapper> {
  @Override
  public StreamsOverviewEntityMapper get() {
    return providesStreamsOverviewMapper();
  }

  public static MappersModule_ProvidesStreamsOverviewMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamsOverviewEntityMapper providesStreamsOverviewMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesStreamsOverviewMapper());
  }

  private static final class InstanceHolder {
    private static final MappersModule_ProvidesStreamsOverviewMapperFactory INSTANCE = new MappersModule_ProvidesStreamsOverviewMapperFactory();
  }
}

/*
 * Dagger factory for TrackStreamsOverviewEntityMapper that calls MappersModule on each get(). It
 * needs no inputs, so create() returns a single shared factory from a holder class, which is first
 * initialised when the holder is touched. A null module result makes checkNotNullFromProvides
 * throw.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.entity.track_streams_overview.TrackStreamsOverviewEntityMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MappersModule_ProvidesTrackStreamsOverviewMapperFactory implements Factory<TrackStreamsOverviewEntityMapper> {
  @Override
  public TrackStreamsOverviewEntityMapper get() {
    return providesTrackStreamsOverviewMapper();
  }

  public static MappersModule_ProvidesTrackStreamsOverviewMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackStreamsOverviewEntityMapper providesTrackStreamsOverviewMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesTrackStreamsOverviewMapper());
  }

  private static final class InstanceHolder {
    private static final MappersModule_ProvidesTrackStreamsOverviewMapperFactory INSTANCE = new MappersModule_ProvidesTrackStreamsOverviewMapperFactory();
  }
}

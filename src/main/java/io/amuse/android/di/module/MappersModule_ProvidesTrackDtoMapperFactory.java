/*
 * Supplies a TrackDtoMapper from MappersModule.INSTANCE with no inputs, throwing a
 * NullPointerException on a null result.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.track.TrackDtoMapper;

import javax.inject.Provider;

public abstract class MappersModule_ProvidesTrackDtoMapperFactory implements Provider {
  public static TrackDtoMapper providesTrackDtoMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesTrackDtoMapper());
  }
}

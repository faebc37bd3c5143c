/*
 * Supplies a ReleaseSplitDtoMapper from MappersModule.INSTANCE, with no inputs, and throws a
 * NullPointerException if the module yields null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitDtoMapper;

import javax.inject.Provider;

public abstract class MappersModule_ProvidesReleaseSplitsDtoMapperFactory implements Provider {
  public static ReleaseSplitDtoMapper providesReleaseSplitsDtoMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesReleaseSplitsDtoMapper());
  }
}

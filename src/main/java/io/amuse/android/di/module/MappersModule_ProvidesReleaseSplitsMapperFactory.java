/*
 * Supplies a ReleaseSplitEntityMapper from MappersModule.INSTANCE with no inputs.
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntityMapper;

import javax.inject.Provider;

public abstract class MappersModule_ProvidesReleaseSplitsMapperFactory implements Provider {
  public static ReleaseSplitEntityMapper providesReleaseSplitsMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesReleaseSplitsMapper());
  }
}

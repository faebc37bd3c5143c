package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.split.SplitsDtoMapper;

import javax.inject.Provider;

/**
 * Returns a new SplitsDtoMapper from MappersModule.INSTANCE. checkNotNullFromProvides throws
 * NullPointerException should it ever be null.
 */
public abstract class MappersModule_ProvidesSplitsDtoMapperFactory implements Provider {
  public static SplitsDtoMapper providesSplitsDtoMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesSplitsDtoMapper());
  }
}

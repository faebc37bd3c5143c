/*
 * Returns MappersModule's UserDtoMapper, which needs no arguments, and rejects a null result with
 * a NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.user.UserDtoMapper;

import javax.inject.Provider;

public abstract class MappersModule_ProvidesUserDtoMapperFactory implements Provider {

  public static UserDtoMapper providesUserDtoMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesUserDtoMapper());
  }
}

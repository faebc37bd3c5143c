/*
 * Dagger factory that supplies a UserEntityMapper from
 * MappersModule.INSTANCE.providesUserEntityMapper(). Having no dependencies, it is shared as one
 * instance that create() returns from a lazily loaded holder class.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.entity.user.UserEntityMapper;

public final class MappersModule_ProvidesUserEntityMapperFactory implements Factory<UserEntityMapper> {
  @Override
  public UserEntityMapper get() {
    return providesUserEntityMapper();
  }

  public static MappersModule_ProvidesUserEntityMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserEntityMapper providesUserEntityMapper() {
    // The mapper is requested from the module on every call, and a null result makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesUserEntityMapper());
  }

  private static final class InstanceHolder {
    private static final MappersModule_ProvidesUserEntityMapperFactory INSTANCE = new MappersModule_ProvidesUserEntityMapperFactory();
  }
}

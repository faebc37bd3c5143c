/*
 * Returns a ReleaseMapper by delegating each get to RoomModule.providesReleaseMapper.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.ReleaseMapper;

public final class RoomModule_ProvidesReleaseMapperFactory implements Factory<ReleaseMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesReleaseMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ReleaseMapper get() {
    return proxyProvidesReleaseMapper(module);
  }

  public static RoomModule_ProvidesReleaseMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesReleaseMapperFactory(module);
  }

  public static ReleaseMapper proxyProvidesReleaseMapper(RoomModule instance) {
    // The module method runs on every call; a null result is converted into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.providesReleaseMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

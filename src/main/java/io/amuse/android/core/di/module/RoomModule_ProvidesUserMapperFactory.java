/*
 * Supplies a UserMapper by calling the held RoomModule's providesUserMapper, which needs no
 * arguments.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.UserMapper;

public final class RoomModule_ProvidesUserMapperFactory implements Factory<UserMapper> {
  /**
   * This is the only state: the module whose method get calls each time.
   */
  private final RoomModule module;

  public RoomModule_ProvidesUserMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public UserMapper get() {
    return proxyProvidesUserMapper(module);
  }

  public static RoomModule_ProvidesUserMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesUserMapperFactory(module);
  }

  public static UserMapper proxyProvidesUserMapper(RoomModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUserMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

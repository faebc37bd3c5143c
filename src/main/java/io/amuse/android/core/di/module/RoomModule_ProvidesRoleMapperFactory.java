/*
 * Supplies a RoleMapper by calling RoomModule.providesRoleMapper on each get(). It has no other
 * dependencies and does not cache the result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.RoleMapper;

public final class RoomModule_ProvidesRoleMapperFactory implements Factory<RoleMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesRoleMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RoleMapper get() {
    return proxyProvidesRoleMapper(module);
  }

  public static RoomModule_ProvidesRoleMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesRoleMapperFactory(module);
  }

  /**
   * Fails with NullPointerException and the message below if the module returns null.
   */
  public static RoleMapper proxyProvidesRoleMapper(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesRoleMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

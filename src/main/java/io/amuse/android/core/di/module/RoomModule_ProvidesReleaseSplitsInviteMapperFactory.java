/*
 * Supplies a ReleaseSplitsInviteMapper straight from RoomModule.providesReleaseSplitsInviteMapper.
 * That method takes no dependencies, so the factory holds only the module.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.ReleaseSplitsInviteMapper;

public final class RoomModule_ProvidesReleaseSplitsInviteMapperFactory implements Factory<ReleaseSplitsInviteMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesReleaseSplitsInviteMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ReleaseSplitsInviteMapper get() {
    // Nothing is cached, so each call invokes the module method again.
    return proxyProvidesReleaseSplitsInviteMapper(module);
  }

  public static RoomModule_ProvidesReleaseSplitsInviteMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesReleaseSplitsInviteMapperFactory(module);
  }

  /**
   * A null from the module turns into a NullPointerException carrying the given message.
   */
  public static ReleaseSplitsInviteMapper proxyProvidesReleaseSplitsInviteMapper(
      RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesReleaseSplitsInviteMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

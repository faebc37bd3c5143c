/*
 * Creates an InvitationMapper by delegating to RoomModule.providesInvitationMapper, keeping only
 * the module reference.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.InvitationMapper;

public final class RoomModule_ProvidesInvitationMapperFactory
    implements Factory<InvitationMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesInvitationMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public InvitationMapper get() {
    return proxyProvidesInvitationMapper(module);
  }

  public static RoomModule_ProvidesInvitationMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesInvitationMapperFactory(module);
  }

  public static InvitationMapper proxyProvidesInvitationMapper(RoomModule instance) {
    // The module method is invoked on every call, and a null result raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providesInvitationMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

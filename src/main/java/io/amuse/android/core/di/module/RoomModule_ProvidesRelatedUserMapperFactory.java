/*
 * Creates a RelatedUserMapper through RoomModule.providesRelatedUserMapper, which needs no other
 * dependencies.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.RelatedUserMapper;

public final class RoomModule_ProvidesRelatedUserMapperFactory implements Factory<RelatedUserMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesRelatedUserMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RelatedUserMapper get() {
    return proxyProvidesRelatedUserMapper(module);
  }

  public static RoomModule_ProvidesRelatedUserMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesRelatedUserMapperFactory(module);
  }

  public static RelatedUserMapper proxyProvidesRelatedUserMapper(RoomModule instance) {
    // A null from the module is not passed on; it raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRelatedUserMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides an RBSplitsModelMapper by calling RoomModule.providesRBSplitsMapper, with the module as
 * the only stored state.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.RBSplitsModelMapper;

public final class RoomModule_ProvidesRBSplitsMapperFactory implements Factory<RBSplitsModelMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesRBSplitsMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RBSplitsModelMapper get() {
    return proxyProvidesRBSplitsMapper(module);
  }

  public static RoomModule_ProvidesRBSplitsMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesRBSplitsMapperFactory(module);
  }

  public static RBSplitsModelMapper proxyProvidesRBSplitsMapper(RoomModule instance) {
    // Called on every get; a null mapper is reported as a NullPointerException with the text
    // shown.
    return Preconditions.checkNotNull(instance.providesRBSplitsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

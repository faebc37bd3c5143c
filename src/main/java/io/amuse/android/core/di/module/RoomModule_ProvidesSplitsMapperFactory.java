/*
 * Supplies a SplitsMapper from RoomModule.providesSplitsMapper. That method needs no inputs, so
 * only the module is stored.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.SplitsMapper;

public final class RoomModule_ProvidesSplitsMapperFactory implements Factory<SplitsMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesSplitsMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SplitsMapper get() {
    return proxyProvidesSplitsMapper(module);
  }

  public static RoomModule_ProvidesSplitsMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesSplitsMapperFactory(module);
  }

  /**
   * Each call runs the module method again, and a null result raises NullPointerException with the
   * message below.
   */
  public static SplitsMapper proxyProvidesSplitsMapper(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesSplitsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a StreamsMapper by delegating to the held RoomModule's providesStreamsMapper, with no
 * other dependencies.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.StreamsMapper;

public final class RoomModule_ProvidesStreamsMapperFactory implements Factory<StreamsMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesStreamsMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public StreamsMapper get() {
    return proxyProvidesStreamsMapper(module);
  }

  public static RoomModule_ProvidesStreamsMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesStreamsMapperFactory(module);
  }

  public static StreamsMapper proxyProvidesStreamsMapper(RoomModule instance) {
    // A null from the module method becomes a NullPointerException carrying this message, rather
    // than a null handed to the caller of get.
    return Preconditions.checkNotNull(instance.providesStreamsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a TrackMapper by calling the held RoomModule's providesTrackMapper, which takes no
 * arguments.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.TrackMapper;

public final class RoomModule_ProvidesTrackMapperFactory implements Factory<TrackMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesTrackMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public TrackMapper get() {
    // Delegates to the static proxy, so both paths share the same null check.
    return proxyProvidesTrackMapper(module);
  }

  public static RoomModule_ProvidesTrackMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesTrackMapperFactory(module);
  }

  public static TrackMapper proxyProvidesTrackMapper(RoomModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesTrackMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

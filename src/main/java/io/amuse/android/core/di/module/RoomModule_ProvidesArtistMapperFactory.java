/*
 * Supplies an ArtistMapper from RoomModule.providesArtistMapper. Because that method needs no
 * dependencies, the factory keeps only the module reference.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.ArtistMapper;

public final class RoomModule_ProvidesArtistMapperFactory implements Factory<ArtistMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesArtistMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ArtistMapper get() {
    return proxyProvidesArtistMapper(module);
  }

  public static RoomModule_ProvidesArtistMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesArtistMapperFactory(module);
  }

  public static ArtistMapper proxyProvidesArtistMapper(RoomModule instance) {
    // The module method is called again on every get(). A null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesArtistMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

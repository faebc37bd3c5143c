/*
 * Supplies a SpotifyArtistMapper straight from RoomModule.providesSpotifyArtistMapper, which takes
 * no dependencies.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.SpotifyArtistMapper;

public final class RoomModule_ProvidesSpotifyArtistMapperFactory implements Factory<SpotifyArtistMapper> {
  private final RoomModule module;

  public RoomModule_ProvidesSpotifyArtistMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SpotifyArtistMapper get() {
    // Nothing is cached, so every call goes back to the module.
    return proxyProvidesSpotifyArtistMapper(module);
  }

  public static RoomModule_ProvidesSpotifyArtistMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidesSpotifyArtistMapperFactory(module);
  }

  /**
   * Rejects a null result with NullPointerException and the message below.
   */
  public static SpotifyArtistMapper proxyProvidesSpotifyArtistMapper(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesSpotifyArtistMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

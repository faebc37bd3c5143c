/*
 * Supplies a GenreMapper from RoomModule.providersGenreMapper. Because that method takes no
 * arguments, the factory holds only the module.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.room.mapper.GenreMapper;

public final class RoomModule_ProvidersGenreMapperFactory implements Factory<GenreMapper> {
  private final RoomModule module;

  public RoomModule_ProvidersGenreMapperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public GenreMapper get() {
    return proxyProvidersGenreMapper(module);
  }

  public static RoomModule_ProvidersGenreMapperFactory create(RoomModule module) {
    return new RoomModule_ProvidersGenreMapperFactory(module);
  }

  public static GenreMapper proxyProvidersGenreMapper(RoomModule instance) {
    // The module method runs again on every get(). A null result throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providersGenreMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

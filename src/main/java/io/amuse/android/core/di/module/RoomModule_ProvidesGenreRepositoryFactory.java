/*
 * Assembles a GenreRepository from an ApiService, a GenreDao and a GenreMapper, each taken from
 * its provider, by calling RoomModule.providesGenreRepository. Storing providers instead of
 * instances defers resolving them until get. Through the GenreDao provider, that in turn defers
 * opening the database.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.GenreRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.GenreDao;
import io.amuse.android.core.repository.room.mapper.GenreMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesGenreRepositoryFactory
    implements Factory<GenreRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GenreDao> genreDaoProvider;

  private final Provider<GenreMapper> genreMapperProvider;

  public RoomModule_ProvidesGenreRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<GenreDao> genreDaoProvider,
      Provider<GenreMapper> genreMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.genreDaoProvider = genreDaoProvider;
    this.genreMapperProvider = genreMapperProvider;
  }

  @Override
  public GenreRepository get() {
    // Arguments are resolved in order: apiService, genreDao, then genreMapper. An exception in one
    // provider stops the later ones from being asked.
    return proxyProvidesGenreRepository(module, apiServiceProvider.get(), genreDaoProvider.get(), genreMapperProvider.get());
  }

  /**
   * Same as the constructor; the providers are stored as given, without null checks.
   */
  public static RoomModule_ProvidesGenreRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<GenreDao> genreDaoProvider,
      Provider<GenreMapper> genreMapperProvider) {
    return new RoomModule_ProvidesGenreRepositoryFactory(module, apiServiceProvider, genreDaoProvider, genreMapperProvider);
  }

  public static GenreRepository proxyProvidesGenreRepository(RoomModule instance,
      ApiService apiService, GenreDao genreDao, GenreMapper genreMapper) {
    // Static path for building the repository from ready instances; a null return from the module
    // surfaces as a NullPointerException.
    return Preconditions.checkNotNull(instance.providesGenreRepository(apiService, genreDao, genreMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

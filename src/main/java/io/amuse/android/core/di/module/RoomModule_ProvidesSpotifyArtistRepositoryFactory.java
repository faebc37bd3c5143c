/*
 * Supplies a SpotifyArtistRepository assembled by RoomModule.providesSpotifyArtistRepository from
 * the API service, the Spotify artist DAO and the Spotify artist mapper. The providers are stored
 * at construction and queried only inside get(), in that order. The static proxy then calls the
 * module and throws if it returns null. Nothing is kept between calls, so each get() asks the
 * module again.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.SpotifyArtistRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.SpotifyArtistDao;
import io.amuse.android.core.repository.room.mapper.SpotifyArtistMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesSpotifyArtistRepositoryFactory implements Factory<SpotifyArtistRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SpotifyArtistDao> spotifyArtistDaoProvider;

  private final Provider<SpotifyArtistMapper> spotifyArtistMapperProvider;

  /**
   * Stores references only and checks none of them, so a null provider fails later, when get()
   * runs.
   */
  public RoomModule_ProvidesSpotifyArtistRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<SpotifyArtistDao> spotifyArtistDaoProvider,
      Provider<SpotifyArtistMapper> spotifyArtistMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.spotifyArtistDaoProvider = spotifyArtistDaoProvider;
    this.spotifyArtistMapperProvider = spotifyArtistMapperProvider;
  }

  @Override
  public SpotifyArtistRepository get() {
    // Arguments are evaluated left to right. If one provider throws, the later ones and the module
    // method are not called.
    return proxyProvidesSpotifyArtistRepository(module, apiServiceProvider.get(), spotifyArtistDaoProvider.get(), spotifyArtistMapperProvider.get());
  }

  public static RoomModule_ProvidesSpotifyArtistRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<SpotifyArtistDao> spotifyArtistDaoProvider,
      Provider<SpotifyArtistMapper> spotifyArtistMapperProvider) {
    return new RoomModule_ProvidesSpotifyArtistRepositoryFactory(module, apiServiceProvider, spotifyArtistDaoProvider, spotifyArtistMapperProvider);
  }

  /**
   * Callable with instances that are already resolved. A null from the module becomes a
   * NullPointerException with the message below.
   */
  public static SpotifyArtistRepository proxyProvidesSpotifyArtistRepository(RoomModule instance,
      ApiService apiService, SpotifyArtistDao spotifyArtistDao,
      SpotifyArtistMapper spotifyArtistMapper) {
    return Preconditions.checkNotNull(instance.providesSpotifyArtistRepository(apiService, spotifyArtistDao, spotifyArtistMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an ArtistRepository to the Dagger graph by handing an ApiService, ArtistDao,
 * ArtistMapper and PreferenceHelper to RoomModule.providesArtistRepository. The constructor or
 * create stores the module and the four providers. Each get then resolves the dependencies and
 * routes them through the static proxy, which refuses a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.dao.ArtistDao;
import io.amuse.android.core.repository.room.mapper.ArtistMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesArtistRepositoryFactory
    implements Factory<ArtistRepository> {
  /**
   * The same module instance serves every get call, so any state it keeps is shared across them.
   */
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ArtistDao> artistDaoProvider;

  private final Provider<ArtistMapper> artistMapperProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RoomModule_ProvidesArtistRepositoryFactory(
      RoomModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ArtistDao> artistDaoProvider,
      Provider<ArtistMapper> artistMapperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.artistDaoProvider = artistDaoProvider;
    this.artistMapperProvider = artistMapperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ArtistRepository get() {
    // All four providers are asked again on each call, left to right from apiService to
    // preferenceHelper. Whether the repository gets fresh or shared dependencies is up to how
    // those providers are scoped.
    return proxyProvidesArtistRepository(module, apiServiceProvider.get(), artistDaoProvider.get(), artistMapperProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * Static twin of the constructor that checks no argument, so a null provider only fails, with a
   * NullPointerException, once get runs.
   */
  public static RoomModule_ProvidesArtistRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<ArtistDao> artistDaoProvider,
      Provider<ArtistMapper> artistMapperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RoomModule_ProvidesArtistRepositoryFactory(module, apiServiceProvider, artistDaoProvider, artistMapperProvider, preferenceHelperProvider);
  }

  public static ArtistRepository proxyProvidesArtistRepository(RoomModule instance,
      ApiService apiService, ArtistDao artistDao, ArtistMapper artistMapper,
      PreferenceHelper preferenceHelper) {
    // A null returned by the module method becomes a NullPointerException with the message below
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.providesArtistRepository(apiService, artistDao, artistMapper, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

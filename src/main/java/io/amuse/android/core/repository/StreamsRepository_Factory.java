/*
 * Supplies StreamsRepository instances for Dagger. The constructor and static create only store
 * four providers (API service, streams DAO, overview mapper, release repository). get() resolves
 * each of them and calls the repository constructor, so every call yields a new StreamsRepository.
 */
package io.amuse.android.core.repository;

import dagger.internal.Factory;

import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.StreamsDao;
import io.amuse.android.core.repository.room.mapper.StreamsOverviewMapper;

import javax.inject.Provider;

public final class StreamsRepository_Factory implements Factory<StreamsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StreamsDao> streamsDaoProvider;

  private final Provider<StreamsOverviewMapper> streamsOverviewMapperProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  public StreamsRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<StreamsDao> streamsDaoProvider,
      Provider<StreamsOverviewMapper> streamsOverviewMapperProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.streamsDaoProvider = streamsDaoProvider;
    this.streamsOverviewMapperProvider = streamsOverviewMapperProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
  }

  @Override
  public StreamsRepository get() {
    // Providers are resolved in constructor-argument order. ReleaseRepository is injected here as
    // well, so building the streams repository also requires a ReleaseRepository to be obtainable
    // from its provider.
    return new StreamsRepository(apiServiceProvider.get(), streamsDaoProvider.get(), streamsOverviewMapperProvider.get(), releaseRepositoryProvider.get());
  }

  public static StreamsRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<StreamsDao> streamsDaoProvider,
      Provider<StreamsOverviewMapper> streamsOverviewMapperProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider) {
    return new StreamsRepository_Factory(apiServiceProvider, streamsDaoProvider, streamsOverviewMapperProvider, releaseRepositoryProvider);
  }
}

/*
 * Supplies TrackStreamsRepository instances for Dagger, in the same way as the stream-level
 * factory but with the track-level DAO and overview mapper. Construction only stores the four
 * providers. get() resolves all four and calls the repository constructor, producing a new
 * instance per call.
 */
package io.amuse.android.core.repository;

import dagger.internal.Factory;

import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.TrackStreamsDao;
import io.amuse.android.core.repository.room.mapper.TrackStreamsOverviewMapper;

import javax.inject.Provider;

public final class TrackStreamsRepository_Factory implements Factory<TrackStreamsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackStreamsDao> trackStreamsDaoProvider;

  private final Provider<TrackStreamsOverviewMapper> trackStreamsOverviewMapperProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  public TrackStreamsRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackStreamsDao> trackStreamsDaoProvider,
      Provider<TrackStreamsOverviewMapper> trackStreamsOverviewMapperProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackStreamsDaoProvider = trackStreamsDaoProvider;
    this.trackStreamsOverviewMapperProvider = trackStreamsOverviewMapperProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
  }

  @Override
  public TrackStreamsRepository get() {
    // ReleaseRepository arrives through a provider and is fetched only at get() time. The scope of
    // its binding decides whether this repository shares a ReleaseRepository instance with
    // StreamsRepository.
    return new TrackStreamsRepository(apiServiceProvider.get(), trackStreamsDaoProvider.get(), trackStreamsOverviewMapperProvider.get(), releaseRepositoryProvider.get());
  }

  public static TrackStreamsRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackStreamsDao> trackStreamsDaoProvider,
      Provider<TrackStreamsOverviewMapper> trackStreamsOverviewMapperProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider) {
    // Static entry point taking the same providers as the constructor; it adds no checks of its
    // own.
    return new TrackStreamsRepository_Factory(apiServiceProvider, trackStreamsDaoProvider, trackStreamsOverviewMapperProvider, releaseRepositoryProvider);
  }
}

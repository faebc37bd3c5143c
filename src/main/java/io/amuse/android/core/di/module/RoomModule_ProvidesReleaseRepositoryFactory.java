/*
 * Supplies a ReleaseRepository on demand by resolving six dependencies through their providers and
 * passing them to RoomModule.providesReleaseRepository. get() fetches the preference helper, the
 * API service, the release and track DAOs and the release and track mappers, then hands them with
 * the module to the static proxy, which rejects a null result. The constructor and create() only
 * store references, so nothing is resolved until get() runs. Nothing here keeps the result, so
 * every get() call asks the module again.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.dao.ReleaseDao;
import io.amuse.android.core.repository.room.dao.TrackDao;
import io.amuse.android.core.repository.room.mapper.ReleaseMapper;
import io.amuse.android.core.repository.room.mapper.TrackMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesReleaseRepositoryFactory implements Factory<ReleaseRepository> {
  /**
   * The module whose provides method builds the repository; it is set once and only read
   * afterwards.
   */
  private final RoomModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ReleaseDao> releaseDaoProvider;

  private final Provider<TrackDao> trackDaoProvider;

  private final Provider<ReleaseMapper> releaseMapperProvider;

  private final Provider<TrackMapper> trackMapperProvider;

  /**
   * Stores the module and the six providers as given, without calling or null-checking any of
   * them.
   */
  public RoomModule_ProvidesReleaseRepositoryFactory(RoomModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiService> apiServiceProvider, Provider<ReleaseDao> releaseDaoProvider,
      Provider<TrackDao> trackDaoProvider, Provider<ReleaseMapper> releaseMapperProvider,
      Provider<TrackMapper> trackMapperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.releaseDaoProvider = releaseDaoProvider;
    this.trackDaoProvider = trackDaoProvider;
    this.releaseMapperProvider = releaseMapperProvider;
    this.trackMapperProvider = trackMapperProvider;
  }

  @Override
  public ReleaseRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in the order of the
    // module method's parameters. A provider that throws stops the later providers and the module
    // method from being called.
    return proxyProvidesReleaseRepository(module, preferenceHelperProvider.get(), apiServiceProvider.get(), releaseDaoProvider.get(), trackDaoProvider.get(), releaseMapperProvider.get(), trackMapperProvider.get());
  }

  /**
   * Same effect as the constructor. It validates no argument, so a missing provider only fails
   * later, when get() dereferences it.
   */
  public static RoomModule_ProvidesReleaseRepositoryFactory create(RoomModule module,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiService> apiServiceProvider, Provider<ReleaseDao> releaseDaoProvider,
      Provider<TrackDao> trackDaoProvider, Provider<ReleaseMapper> releaseMapperProvider,
      Provider<TrackMapper> trackMapperProvider) {
    return new RoomModule_ProvidesReleaseRepositoryFactory(module, preferenceHelperProvider, apiServiceProvider, releaseDaoProvider, trackDaoProvider, releaseMapperProvider, trackMapperProvider);
  }

  /**
   * Callable with instances that are already resolved. A null from the module method becomes a
   * NullPointerException with the message below instead of reaching callers.
   */
  public static ReleaseRepository proxyProvidesReleaseRepository(RoomModule instance,
      PreferenceHelper preferenceHelper, ApiService apiService, ReleaseDao releaseDao,
      TrackDao trackDao, ReleaseMapper releaseMapper, TrackMapper trackMapper) {
    return Preconditions.checkNotNull(instance.providesReleaseRepository(preferenceHelper, apiService, releaseDao, trackDao, releaseMapper, trackMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

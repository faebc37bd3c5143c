/*
 * Supplies a ReleaseSplitsRepository assembled by RoomModule.providesReleaseSplitsRepository from
 * the API service, the release splits DAO and the release splits mapper. The providers are stored
 * at construction and queried only when get() runs, in that order. The static proxy then calls the
 * module and throws if the module returns null. Each get() calls the module method again.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.ReleaseSplitsRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.ReleaseSplitsDao;
import io.amuse.android.core.repository.room.mapper.ReleaseSplitsMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesReleaseSplitsRepositoryFactory implements Factory<ReleaseSplitsRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ReleaseSplitsDao> releaseSplitsDaoProvider;

  private final Provider<ReleaseSplitsMapper> releaseSplitsMapperProvider;

  public RoomModule_ProvidesReleaseSplitsRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ReleaseSplitsDao> releaseSplitsDaoProvider,
      Provider<ReleaseSplitsMapper> releaseSplitsMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.releaseSplitsDaoProvider = releaseSplitsDaoProvider;
    this.releaseSplitsMapperProvider = releaseSplitsMapperProvider;
  }

  @Override
  public ReleaseSplitsRepository get() {
    // If any provider throws, the module method is never reached and the exception propagates out
    // of get().
    return proxyProvidesReleaseSplitsRepository(module, apiServiceProvider.get(), releaseSplitsDaoProvider.get(), releaseSplitsMapperProvider.get());
  }

  /**
   * Same effect as the constructor; no argument is validated here.
   */
  public static RoomModule_ProvidesReleaseSplitsRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<ReleaseSplitsDao> releaseSplitsDaoProvider,
      Provider<ReleaseSplitsMapper> releaseSplitsMapperProvider) {
    return new RoomModule_ProvidesReleaseSplitsRepositoryFactory(module, apiServiceProvider, releaseSplitsDaoProvider, releaseSplitsMapperProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  public static ReleaseSplitsRepository proxyProvidesReleaseSplitsRepository(RoomModule instance,
      ApiService apiService, ReleaseSplitsDao releaseSplitsDao,
      ReleaseSplitsMapper releaseSplitsMapper) {
    return Preconditions.checkNotNull(instance.providesReleaseSplitsRepository(apiService, releaseSplitsDao, releaseSplitsMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

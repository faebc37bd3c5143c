/*
 * Supplies a SplitsRepository assembled by RoomModule.providesSplitsRepository from the API
 * service, the splits DAO and the splits mapper. get() queries the three providers left to right,
 * then the static proxy calls the module and rejects a null result. No instance is kept between
 * calls.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.SplitsRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.SplitsDao;
import io.amuse.android.core.repository.room.mapper.SplitsMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesSplitsRepositoryFactory implements Factory<SplitsRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SplitsDao> splitsDaoProvider;

  private final Provider<SplitsMapper> splitsMapperProvider;

  /**
   * Stores references only; the providers are not called or null-checked here.
   */
  public RoomModule_ProvidesSplitsRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<SplitsDao> splitsDaoProvider,
      Provider<SplitsMapper> splitsMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.splitsDaoProvider = splitsDaoProvider;
    this.splitsMapperProvider = splitsMapperProvider;
  }

  @Override
  public SplitsRepository get() {
    // A provider that throws prevents the remaining providers and the module from being called.
    return proxyProvidesSplitsRepository(module, apiServiceProvider.get(), splitsDaoProvider.get(), splitsMapperProvider.get());
  }

  public static RoomModule_ProvidesSplitsRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<SplitsDao> splitsDaoProvider,
      Provider<SplitsMapper> splitsMapperProvider) {
    return new RoomModule_ProvidesSplitsRepositoryFactory(module, apiServiceProvider, splitsDaoProvider, splitsMapperProvider);
  }

  /**
   * Usable directly with resolved instances, which bypasses the providers. A null result still
   * raises NullPointerException.
   */
  public static SplitsRepository proxyProvidesSplitsRepository(RoomModule instance,
      ApiService apiService, SplitsDao splitsDao, SplitsMapper splitsMapper) {
    return Preconditions.checkNotNull(instance.providesSplitsRepository(apiService, splitsDao, splitsMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

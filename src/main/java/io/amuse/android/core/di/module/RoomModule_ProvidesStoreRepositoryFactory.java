/*
 * Builds a StoreRepository by pulling an ApiService, a StoreDao and a StoreMapper from their
 * providers and passing them to RoomModule.providesStoreRepository. The factory holds only the
 * module and the three providers. Each get call asks every provider again and calls the module
 * again, so whether instances are shared depends on those providers and on the module method.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.StoreRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.room.dao.StoreDao;
import io.amuse.android.core.repository.room.mapper.StoreMapper;

import javax.inject.Provider;

public final class RoomModule_ProvidesStoreRepositoryFactory implements Factory<StoreRepository> {
  private final RoomModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<StoreMapper> storeMapperProvider;

  public RoomModule_ProvidesStoreRepositoryFactory(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<StoreDao> storeDaoProvider,
      Provider<StoreMapper> storeMapperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.storeDaoProvider = storeDaoProvider;
    this.storeMapperProvider = storeMapperProvider;
  }

  @Override
  public StoreRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order api
    // service, DAO, mapper; if one throws, the later ones and the module method are not reached.
    return proxyProvidesStoreRepository(module, apiServiceProvider.get(), storeDaoProvider.get(), storeMapperProvider.get());
  }

  public static RoomModule_ProvidesStoreRepositoryFactory create(RoomModule module,
      Provider<ApiService> apiServiceProvider, Provider<StoreDao> storeDaoProvider,
      Provider<StoreMapper> storeMapperProvider) {
    return new RoomModule_ProvidesStoreRepositoryFactory(module, apiServiceProvider, storeDaoProvider, storeMapperProvider);
  }

  public static StoreRepository proxyProvidesStoreRepository(RoomModule instance,
      ApiService apiService, StoreDao storeDao, StoreMapper storeMapper) {
    return Preconditions.checkNotNull(instance.providesStoreRepository(apiService, storeDao, storeMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

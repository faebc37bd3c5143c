/*
 * Supplies a GetStoresUseCase by passing its five inputs, in the order received, to
 * AppModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.data.cache.dao.StoreDao;
import io.amuse.android.data.cache.entity.store.StoreEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.store.StoreDtoMapper;
import io.amuse.android.domain.interactors.store.GetStoresUseCase;

import javax.inject.Provider;

public abstract class AppModule_ProvidesGetStoresUseCaseFactory implements Provider {
  /**
   * The argument order must match AppModule.providesGetStoresUseCase. A null result is rejected by
   * checkNotNullFromProvides with a NullPointerException rather than handed to the caller.
   */
  public static GetStoresUseCase providesGetStoresUseCase(ApiService apiService,
      PreferenceRepository preferenceRepository, StoreDtoMapper storeDtoMapper, StoreDao storeDao,
      StoreEntityMapper storeEntityMapper) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetStoresUseCase(apiService,
        preferenceRepository, storeDtoMapper, storeDao, storeEntityMapper));
  }
}

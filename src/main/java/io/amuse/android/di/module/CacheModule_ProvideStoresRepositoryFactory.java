/*
 * Builds StoresRepository from the ApiService, a PreferenceRepository, the store DTO mapper, the
 * StoreDao, the store entity mapper and the DispatchWrapper, all passed to CacheModule unchanged.
 * It is the only factory here that takes a PreferenceRepository.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.core.data.repository.StoresRepository;
import io.amuse.android.data.cache.dao.StoreDao;
import io.amuse.android.data.cache.entity.store.StoreEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.store.StoreDtoMapper;
import io.amuse.android.domain.redux.base.DispatchWrapper;

import javax.inject.Provider;

public abstract class CacheModule_ProvideStoresRepositoryFactory implements Provider {
    public static StoresRepository provideStoresRepository(ApiService apiService, PreferenceRepository preferenceRepository, StoreDtoMapper storeDtoMapper, StoreDao storeDao, StoreEntityMapper storeEntityMapper, DispatchWrapper dispatchWrapper) {
        // Here the DTO mapper precedes the DAO and the entity mapper follows it. Dagger's null
        // check throws if the module returns null.
        return (StoresRepository) Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideStoresRepository(apiService, preferenceRepository, storeDtoMapper, storeDao, storeEntityMapper, dispatchWrapper));
    }
}

/*
 * Builds CountryRepository, through a method named for countries, from seven inputs: the
 * ApiService, the country DTO and entity mappers, the CountryDao, the DispatchWrapper,
 * FirebaseVariables and the ActionBusMiddleware.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.CountryRepository;
import io.amuse.android.data.cache.dao.CountryDao;
import io.amuse.android.data.cache.entity.country.CountryEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.country.CountryDtoMapper;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

public abstract class CacheModule_ProvideCountriesRepositoryFactory implements Provider {
    public static CountryRepository provideCountriesRepository(ApiService apiService, CountryDtoMapper countryDtoMapper, CountryEntityMapper countryEntityMapper, CountryDao countryDao, DispatchWrapper dispatchWrapper, FirebaseVariables firebaseVariables, ActionBusMiddleware actionBusMiddleware) {
        // Arguments reach CacheModule in the order received, DTO mapper before entity mapper and
        // both before the DAO. A null repository raises NullPointerException.
        return (CountryRepository) Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCountriesRepository(apiService, countryDtoMapper, countryEntityMapper, countryDao, dispatchWrapper, firebaseVariables, actionBusMiddleware));
    }
}

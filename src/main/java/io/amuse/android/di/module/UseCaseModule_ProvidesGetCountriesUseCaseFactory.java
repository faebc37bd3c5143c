/*
 * Assembles a GetCountriesUseCase by passing the ApiService, a CountryDtoMapper, the CountryDao
 * and a CountryEntityMapper to UseCaseModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.CountryDao;
import io.amuse.android.data.cache.entity.country.CountryEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.country.CountryDtoMapper;
import io.amuse.android.domain.interactors.country.GetCountriesUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetCountriesUseCaseFactory implements Provider {
    public static GetCountriesUseCase providesGetCountriesUseCase(ApiService apiservice, CountryDtoMapper countryDtoMapper, CountryDao countryDao, CountryEntityMapper countryEntityMapper) {
        // The four arguments go straight through in declaration order; a null return from the
        // module throws NullPointerException, so callers never receive null.
        return (GetCountriesUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetCountriesUseCase(apiservice, countryDtoMapper, countryDao, countryEntityMapper));
    }
}

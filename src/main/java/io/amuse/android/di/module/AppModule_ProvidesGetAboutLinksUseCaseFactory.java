/*
 * Builds GetAboutLinksUseCase from four collaborators: the network ApiService, the cache-package
 * AboutLinksDataDao, and the entity and DTO mappers. Each of the two mappers has its own
 * no-argument factory in this package.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.AboutLinksDataDao;
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.aboutLinksData.AboutLinksDataDtoMapper;
import io.amuse.android.domain.interactors.artist.GetAboutLinksUseCase;

import javax.inject.Provider;

public abstract class AppModule_ProvidesGetAboutLinksUseCaseFactory implements Provider {
    public static GetAboutLinksUseCase providesGetAboutLinksUseCase(ApiService apiService, AboutLinksDataDao aboutLinksDataDao, AboutLinksDataEntityMapper aboutLinksDataEntityMapper, AboutLinksDataDtoMapper aboutLinksDataDtoMapper) {
        // Arguments reach AppModule in the order they arrive, DAO before both mappers. A null use
        // case stops here with NullPointerException.
        return (GetAboutLinksUseCase) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetAboutLinksUseCase(apiService, aboutLinksDataDao, aboutLinksDataEntityMapper, aboutLinksDataDtoMapper));
    }
}

/*
 * Supplies a GetGenresUseCase built by AppModule.INSTANCE from an ApiService and a GenreDao.
 * checkNotNullFromProvides throws a NullPointerException rather than returning null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.GenreDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.genre.GetGenresUseCase;

import javax.inject.Provider;

public abstract class AppModule_ProvidesGetGenresUseCaseFactory implements Provider {
  public static GetGenresUseCase providesGetGenresUseCase(ApiService apiService, GenreDao genreDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetGenresUseCase(apiService, genreDao));
  }
}

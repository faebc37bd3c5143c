/*
 * Builds a GenresRepository from the API service and the GenreDao via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.GenresRepository;
import io.amuse.android.data.cache.dao.GenreDao;
import io.amuse.android.data.network.ApiService;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesGenresRepositoryFactory implements Provider {
  public static GenresRepository providesGenresRepository(ApiService apiService,
      GenreDao genreDao) {
    // The result passes through unchanged unless it is null, in which case a NullPointerException
    // is thrown.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesGenresRepository(apiService, genreDao));
  }
}

/*
 * Builds a LanguageRepository from the API service and the LanguageDao via CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.LanguageRepository;
import io.amuse.android.data.cache.dao.LanguageDao;
import io.amuse.android.data.network.ApiService;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesLanguageRepositoryFactory implements Provider {
  public static LanguageRepository providesLanguageRepository(ApiService apiService,
      LanguageDao languageDao) {
    // The repository is returned unchanged when it is non-null. A null result from the module
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesLanguageRepository(apiService, languageDao));
  }
}

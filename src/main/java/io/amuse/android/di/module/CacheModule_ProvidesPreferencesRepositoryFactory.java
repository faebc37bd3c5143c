/*
 * Builds a PreferenceRepository from the PreferenceDao alone, by delegating to
 * CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.data.cache.dao.PreferenceDao;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesPreferencesRepositoryFactory implements Provider {
  public static PreferenceRepository providesPreferencesRepository(
      PreferenceDao preferenceDao) {
    // A null repository from the module causes a NullPointerException. Otherwise it is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesPreferencesRepository(preferenceDao));
  }
}

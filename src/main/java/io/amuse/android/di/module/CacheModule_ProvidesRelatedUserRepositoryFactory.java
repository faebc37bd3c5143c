/*
 * Builds a RelatedUserRepository from the API service, the RelatedUserDao, a
 * RelatedUserEntityMapper and the PreferenceRepository. The four are forwarded to
 * CacheModule.INSTANCE and the result is checked for null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.core.data.repository.RelatedUserRepository;
import io.amuse.android.data.cache.dao.RelatedUserDao;
import io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntityMapper;
import io.amuse.android.data.network.ApiService;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesRelatedUserRepositoryFactory implements Provider {
  public static RelatedUserRepository providesRelatedUserRepository(ApiService apiService,
      RelatedUserDao relatedUserDao, RelatedUserEntityMapper relatedUserEntityMapper,
      PreferenceRepository preferenceRepository) {
    // The arguments pass through in their declared order. If the module returns null, a
    // NullPointerException is thrown instead of null reaching the injection site.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesRelatedUserRepository(apiService, relatedUserDao, relatedUserEntityMapper, preferenceRepository));
  }
}

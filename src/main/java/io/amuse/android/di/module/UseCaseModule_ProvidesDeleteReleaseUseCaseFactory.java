/*
 * Supplies a DeleteReleaseUseCase from an ApiService and a ReleaseDao via UseCaseModule.INSTANCE.
 * The result passes through checkNotNullFromProvides, which throws a NullPointerException on null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.release.DeleteReleaseUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesDeleteReleaseUseCaseFactory implements Provider {
  public static DeleteReleaseUseCase providesDeleteReleaseUseCase(ApiService apiService, ReleaseDao releaseDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesDeleteReleaseUseCase(apiService,
        releaseDao));
  }
}

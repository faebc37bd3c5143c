/*
 * Supplies a GetCurrentUserUseCase from an ApiService and a UserDao through
 * UseCaseModule.INSTANCE. checkNotNullFromProvides throws a NullPointerException if null is
 * returned.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.user.GetCurrentUserUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetCurrentUserUseCaseFactory implements Provider {
  public static GetCurrentUserUseCase providesGetCurrentUserUseCase(ApiService apiService, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetCurrentUserUseCase(apiService,
        userDao));
  }
}

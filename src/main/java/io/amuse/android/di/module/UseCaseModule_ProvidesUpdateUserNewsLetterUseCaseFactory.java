/*
 * Provides UpdateUserNewsletterUseCase from the UseCaseModule singleton, giving it both the
 * ApiService and the UserDao; if the module returns null, Preconditions throws instead.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.user.UpdateUserNewsletterUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesUpdateUserNewsLetterUseCaseFactory implements Provider {
  public static UpdateUserNewsletterUseCase providesUpdateUserNewsLetterUseCase(ApiService apiService,
      UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdateUserNewsLetterUseCase(apiService, userDao));
  }
}

/*
 * Provides UpdateUserTierUseCase, which the UseCaseModule singleton builds from the UserDao alone;
 * Preconditions throws if the module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.domain.interactors.user.UpdateUserTierUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesUpdateUserTierUseCaseFactory implements Provider {
  public static UpdateUserTierUseCase providesUpdateUserTierUseCase(UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdateUserTierUseCase(userDao));
  }
}

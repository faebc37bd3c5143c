/*
 * Obtains GetUserTierUseCase from the UseCaseModule singleton using only the local UserDao, and
 * throws through Preconditions if the module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.domain.interactors.user.GetUserTierUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetUserTierUseCaseFactory implements Provider {
  public static GetUserTierUseCase providesGetUserTierUseCase(UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetUserTierUseCase(userDao));
  }
}

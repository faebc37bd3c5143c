/*
 * Obtains GetCurrentCachedUserUseCase from UseCaseModule, backed by the UserDao alone, and throws
 * a NullPointerException when the module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.domain.interactors.user.GetCurrentCachedUserUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetCurrentCachedUserUseCaseFactory implements Provider {

  public static GetCurrentCachedUserUseCase providesGetCurrentCachedUserUseCase(UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetCurrentCachedUserUseCase(userDao));
  }
}

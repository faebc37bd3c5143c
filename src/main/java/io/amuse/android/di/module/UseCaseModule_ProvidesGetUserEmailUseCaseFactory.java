package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.domain.interactors.user.GetUserEmailUseCase;

import javax.inject.Provider;

/**
 * Every get() resolves the UserDao provider and asks the module for a new use case. Nothing is
 * cached here.
 */
public final class UseCaseModule_ProvidesGetUserEmailUseCaseFactory implements Factory<GetUserEmailUseCase> {
  private final Provider<UserDao> userDaoProvider;

  public UseCaseModule_ProvidesGetUserEmailUseCaseFactory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public GetUserEmailUseCase get() {
    return providesGetUserEmailUseCase(userDaoProvider.get());
  }

  public static UseCaseModule_ProvidesGetUserEmailUseCaseFactory create(
      Provider<UserDao> userDaoProvider) {
    return new UseCaseModule_ProvidesGetUserEmailUseCaseFactory(userDaoProvider);
  }

  public static GetUserEmailUseCase providesGetUserEmailUseCase(UserDao userDao) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetUserEmailUseCase(userDao));
  }
}

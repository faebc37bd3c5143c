/*
 * Creates CreateUserUseCase in UseCaseModule from the API service, the advertising-id use case,
 * the signup mapper and the user DAO, matching the types returned by
 * provideGetAdvertisingInfoIdUseCase and providesSignupUserMapper.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.signup.SignupUserDtoMapper;
import io.amuse.android.domain.interactors.appsflyer.GetAdvertisingInfoIdUseCase;
import io.amuse.android.domain.interactors.signup.CreateUserUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesCreateUserUseCaseFactory implements Provider {

  /**
   * A null result from the module raises a NullPointerException.
   */
  public static CreateUserUseCase providesCreateUserUseCase(ApiService apiService,
      GetAdvertisingInfoIdUseCase getAdvertisingInfoIdUseCase,
      SignupUserDtoMapper signupUserDtoMapper, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCreateUserUseCase(apiService, getAdvertisingInfoIdUseCase, signupUserDtoMapper, userDao));
  }
}

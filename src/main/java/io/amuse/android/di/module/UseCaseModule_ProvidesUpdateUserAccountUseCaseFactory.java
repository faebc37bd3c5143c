/*
 * Provides UpdateUserAccountUseCase by giving the UseCaseModule singleton the ApiService, the
 * local UserDao and the user DTO mapper, so one use case holds both network and cache access; a
 * null result throws.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.user.UserDtoMapper;
import io.amuse.android.domain.interactors.user.UpdateUserAccountUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesUpdateUserAccountUseCaseFactory implements Provider {
  public static UpdateUserAccountUseCase providesUpdateUserAccountUseCase(ApiService apiService,
      UserDao userDao, UserDtoMapper userDtoMapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdateUserAccountUseCase(apiService, userDao, userDtoMapper));
  }
}

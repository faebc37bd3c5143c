/*
 * Provides UpdateUserPhoneNumberUseCase by passing the ApiService and the local UserDao to the
 * UseCaseModule singleton; a null return from the module is turned into an exception by
 * Preconditions.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.user.UpdateUserPhoneNumberUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesUpdateUserPhoneNumberUseCaseFactory implements Provider {
  public static UpdateUserPhoneNumberUseCase providesUpdateUserPhoneNumberUseCase(
      ApiService apiService, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdateUserPhoneNumberUseCase(apiService, userDao));
  }
}

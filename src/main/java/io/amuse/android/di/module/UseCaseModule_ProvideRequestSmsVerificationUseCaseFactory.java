/*
 * Builds RequestSmsVerificationUseCase in UseCaseModule around the ApiService and throws a
 * NullPointerException if the module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.signup.RequestSmsVerificationUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvideRequestSmsVerificationUseCaseFactory implements Provider {

  public static RequestSmsVerificationUseCase provideRequestSmsVerificationUseCase(
      ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRequestSmsVerificationUseCase(apiService));
  }
}

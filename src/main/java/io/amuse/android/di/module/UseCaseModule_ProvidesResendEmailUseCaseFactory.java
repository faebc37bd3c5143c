/*
 * Provides ResendEmailUseCase, built by the UseCaseModule singleton from the ApiService alone;
 * Preconditions throws rather than return null if the module yields no instance.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.signup.ResendEmailUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesResendEmailUseCaseFactory implements Provider {
  public static ResendEmailUseCase providesResendEmailUseCase(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesResendEmailUseCase(apiService));
  }
}

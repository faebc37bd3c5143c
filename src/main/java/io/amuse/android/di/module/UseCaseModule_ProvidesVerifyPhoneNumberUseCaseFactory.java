/*
 * Provides VerifyPhoneNumberUseCase, which the UseCaseModule singleton builds from the ApiService
 * alone; a null return from the module makes Preconditions throw.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.signup.VerifyPhoneNumberUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesVerifyPhoneNumberUseCaseFactory implements Provider {
  public static VerifyPhoneNumberUseCase providesVerifyPhoneNumberUseCase(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesVerifyPhoneNumberUseCase(apiService));
  }
}

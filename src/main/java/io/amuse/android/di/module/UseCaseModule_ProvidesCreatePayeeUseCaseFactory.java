/*
 * Supplies a CreatePayeeUseCase built from an ApiService by UseCaseModule.INSTANCE.
 * checkNotNullFromProvides throws a NullPointerException if null comes back.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.wallet.hyperwallet.CreatePayeeUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesCreatePayeeUseCaseFactory implements Provider {
  public static CreatePayeeUseCase providesCreatePayeeUseCase(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCreatePayeeUseCase(apiService));
  }
}

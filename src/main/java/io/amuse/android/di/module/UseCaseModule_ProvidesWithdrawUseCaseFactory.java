/*
 * Provides WithdrawUseCase, which the UseCaseModule singleton builds from the ApiService alone;
 * Preconditions throws rather than pass on a null result.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.wallet.hyperwallet.WithdrawUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesWithdrawUseCaseFactory implements Provider {
  public static WithdrawUseCase providesWithdrawUseCase(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesWithdrawUseCase(apiService));
  }
}

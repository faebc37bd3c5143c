/*
 * Supplies a GetPayeeUseCase built by UseCaseModule.INSTANCE from an ApiService and a
 * HyperwalletPayeeDtoMapper. checkNotNullFromProvides makes a null result fail with a
 * NullPointerException rather than reach the caller.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.hyperwallet.payee.HyperwalletPayeeDtoMapper;
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetPayeeUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetPayeeUseCaseFactory implements Provider {
  public static GetPayeeUseCase providesGetPayeeUseCase(ApiService apiService, HyperwalletPayeeDtoMapper payeeDtoMapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetPayeeUseCase(apiService,
        payeeDtoMapper));
  }
}

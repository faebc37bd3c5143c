/*
 * Creates GetMonthlyStatementUseCase in UseCaseModule from the ApiService, the redux TypedStore
 * and a WalletDtoMapper of the type providesWalletDtoMapper assembles; a null result throws a
 * NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.wallet.WalletDtoMapper;
import io.amuse.android.domain.interactors.wallet.GetMonthlyStatementUseCase;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class UseCaseModule_ProvidesGetMonthlyStatementUseCaseFactory implements Provider {

  public static GetMonthlyStatementUseCase providesGetMonthlyStatementUseCase(ApiService apiService,
      TypedStore store, WalletDtoMapper mapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetMonthlyStatementUseCase(apiService, store, mapper));
  }
}

/*
 * Supplies GetWalletTransactionsUseCase from the UseCaseModule singleton, passing the Application,
 * ApiService, redux TypedStore and wallet DTO mapper through unchanged.
 */
package io.amuse.android.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.wallet.WalletDtoMapper;
import io.amuse.android.domain.interactors.wallet.GetWalletTransactionsUseCase;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class UseCaseModule_ProvidesGetWalletTransactionsUseCaseFactory implements Provider {
  public static GetWalletTransactionsUseCase providesGetWalletTransactionsUseCase(
      Application application, ApiService apiService, TypedStore store,
      WalletDtoMapper walletDtoMapper) {
    // The store reference is passed as is, so the use case works on the same TypedStore the caller
    // injected; a null result throws.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetWalletTransactionsUseCase(application, apiService, store, walletDtoMapper));
  }
}

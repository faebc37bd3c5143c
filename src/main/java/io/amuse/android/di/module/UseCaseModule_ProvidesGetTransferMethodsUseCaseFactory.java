/*
 * Supplies a GetTransferMethodsUseCase built by UseCaseModule.INSTANCE from an ApiService and a
 * HyperwalletTRMDtoMapper. The value is checked by checkNotNullFromProvides, which throws a
 * NullPointerException instead of returning null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletTRMDtoMapper;
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetTransferMethodsUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetTransferMethodsUseCaseFactory implements Provider {
  public static GetTransferMethodsUseCase providesGetTransferMethodsUseCase(ApiService apiService,
      HyperwalletTRMDtoMapper trmDtoMapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetTransferMethodsUseCase(apiService,
        trmDtoMapper));
  }
}

/*
 * Supplies GetWalletReleaseMetadataUseCase by forwarding the Application, ApiService and metadata
 * DTO mapper, in that order, to the UseCaseModule singleton.
 */
package io.amuse.android.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDtoMapper;
import io.amuse.android.domain.interactors.wallet.GetWalletReleaseMetadataUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetWalletReleaseMetadataUseCaseFactory implements Provider {
  public static GetWalletReleaseMetadataUseCase providesGetWalletReleaseMetadataUseCase(
      Application application, ApiService apiService,
      WalletMetadataReleaseDtoMapper walletMetadataReleaseDtoMapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing use case fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetWalletReleaseMetadataUseCase(application, apiService, walletMetadataReleaseDtoMapper));
  }
}

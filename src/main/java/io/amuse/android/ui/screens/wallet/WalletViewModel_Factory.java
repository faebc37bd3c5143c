/*
 * Produces WalletViewModel instances for Dagger from stored providers of the user and release
 * repositories. Each get() call reads both providers and builds a new view model, so nothing is
 * cached in the factory; create just passes the providers to the constructor.
 */
package io.amuse.android.ui.screens.wallet;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.UserRepository;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  public WalletViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
  }

  @Override
  public WalletViewModel get() {
    // User repository first, release repository second, matching the constructor.
    return new WalletViewModel(userRepositoryProvider.get(), releaseRepositoryProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider) {
    return new WalletViewModel_Factory(userRepositoryProvider, releaseRepositoryProvider);
  }
}

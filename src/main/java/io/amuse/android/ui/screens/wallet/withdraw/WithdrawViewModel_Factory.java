/*
 * Produces WithdrawViewModel instances for Dagger from a single stored user repository provider.
 * Each get() call reads that provider and builds a new view model; create only wraps the provider
 * in a new factory.
 */
package io.amuse.android.ui.screens.wallet.withdraw;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;

import javax.inject.Provider;

public final class WithdrawViewModel_Factory implements Factory<WithdrawViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public WithdrawViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WithdrawViewModel get() {
    return new WithdrawViewModel(userRepositoryProvider.get());
  }

  public static WithdrawViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new WithdrawViewModel_Factory(userRepositoryProvider);
  }
}

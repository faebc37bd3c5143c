/*
 * Builds AccountSplitsViewModel instances from two stored providers, a user repository and a
 * splits repository. It asks each for a value on every get call and passes them in that order.
 * create just wraps the constructor.
 */
package io.amuse.android.ui.screens.account.splits;

import dagger.internal.Factory;

import io.amuse.android.core.repository.SplitsRepository;
import io.amuse.android.core.repository.UserRepository;

import javax.inject.Provider;

public final class AccountSplitsViewModel_Factory implements Factory<AccountSplitsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SplitsRepository> splitsRepositoryProvider;

  /**
   * The providers are kept but not called, so nothing is resolved until get.
   */
  public AccountSplitsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SplitsRepository> splitsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.splitsRepositoryProvider = splitsRepositoryProvider;
  }

  @Override
  public AccountSplitsViewModel get() {
    return new AccountSplitsViewModel(userRepositoryProvider.get(), splitsRepositoryProvider.get());
  }

  public static AccountSplitsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SplitsRepository> splitsRepositoryProvider) {
    return new AccountSplitsViewModel_Factory(userRepositoryProvider, splitsRepositoryProvider);
  }
}

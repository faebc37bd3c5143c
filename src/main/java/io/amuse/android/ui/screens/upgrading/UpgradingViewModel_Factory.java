/*
 * Produces UpgradingViewModel instances for Dagger from three providers kept in final fields: API
 * service, user repository and the Google Play billing repository. Every get() call fetches one
 * value from each provider and constructs a new view model with them in that order. Whether those
 * values are shared between view models depends on the providers' own scoping. The static create
 * method forwards its arguments to the constructor unchanged.
 */
package io.amuse.android.ui.screens.upgrading;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.googleplaybilling.GooglePlayBillingRepository;

import javax.inject.Provider;

public final class UpgradingViewModel_Factory implements Factory<UpgradingViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider;

  public UpgradingViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.googlePlayBillingRepositoryProvider = googlePlayBillingRepositoryProvider;
  }

  @Override
  public UpgradingViewModel get() {
    // A new view model per call; the providers are only read here, not when the factory is
    // constructed.
    return new UpgradingViewModel(apiServiceProvider.get(), userRepositoryProvider.get(), googlePlayBillingRepositoryProvider.get());
  }

  public static UpgradingViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider) {
    return new UpgradingViewModel_Factory(apiServiceProvider, userRepositoryProvider, googlePlayBillingRepositoryProvider);
  }
}

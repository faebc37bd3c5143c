/*
 * Produces UpsellViewModel instances for Dagger, holding providers for the API service, the user
 * repository and the Google Play billing repository. The constructor only stores them, and nothing
 * is resolved until get(). That method calls each provider once and passes the three values, in
 * that order, to the view model constructor, returning a new view model every time. The create
 * method is a static wrapper around the constructor.
 */
package io.amuse.android.ui.screens.upsell;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.googleplaybilling.GooglePlayBillingRepository;

import javax.inject.Provider;

public final class UpsellViewModel_Factory implements Factory<UpsellViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider;

  public UpsellViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.googlePlayBillingRepositoryProvider = googlePlayBillingRepositoryProvider;
  }

  @Override
  public UpsellViewModel get() {
    // Argument order must follow the view model constructor's parameters.
    return new UpsellViewModel(apiServiceProvider.get(), userRepositoryProvider.get(), googlePlayBillingRepositoryProvider.get());
  }

  public static UpsellViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider) {
    return new UpsellViewModel_Factory(apiServiceProvider, userRepositoryProvider, googlePlayBillingRepositoryProvider);
  }
}

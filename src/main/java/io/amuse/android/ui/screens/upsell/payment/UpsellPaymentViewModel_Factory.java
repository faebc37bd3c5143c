/*
 * Produces UpsellPaymentViewModel instances for Dagger from stored providers of the API service
 * and the user repository. get() reads both providers on each call and builds a new view model;
 * create only wraps the providers in a new factory.
 */
package io.amuse.android.ui.screens.upsell.payment;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class UpsellPaymentViewModel_Factory implements Factory<UpsellPaymentViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpsellPaymentViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpsellPaymentViewModel get() {
    // API service first, then user repository, as the constructor expects; nothing is cached
    // between calls.
    return new UpsellPaymentViewModel(apiServiceProvider.get(), userRepositoryProvider.get());
  }

  public static UpsellPaymentViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpsellPaymentViewModel_Factory(apiServiceProvider, userRepositoryProvider);
  }
}

/*
 * Creates EmailVerifyViewModel instances for Dagger: the user repository and API service providers
 * are stored once, and get resolves both on each call to construct a new view model.
 */
package io.amuse.android.ui.screens.email_verify;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class EmailVerifyViewModel_Factory implements Factory<EmailVerifyViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public EmailVerifyViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EmailVerifyViewModel get() {
    // Unlike the signup factory, the user repository comes before the API service here, matching
    // this view model's constructor order.
    return new EmailVerifyViewModel(userRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static EmailVerifyViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<ApiService> apiServiceProvider) {
    return new EmailVerifyViewModel_Factory(userRepositoryProvider, apiServiceProvider);
  }
}

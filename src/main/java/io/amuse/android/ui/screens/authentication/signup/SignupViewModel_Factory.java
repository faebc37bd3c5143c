/*
 * Builds SignupViewModel instances for Dagger from three held providers. The constructor or the
 * static create method stores the providers. Each get call pulls one value from every provider and
 * passes them by position into a new view model. Nothing is shared between calls except the
 * providers themselves, so every get returns a distinct view model.
 */
package io.amuse.android.ui.screens.authentication.signup;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  public SignupViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  @Override
  public SignupViewModel get() {
    // Providers are resolved only here, on each request, not when the factory is built.
    return new SignupViewModel(apiServiceProvider.get(), userRepositoryProvider.get(), googleApiClientProvider.get());
  }

  public static SignupViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    return new SignupViewModel_Factory(apiServiceProvider, userRepositoryProvider, googleApiClientProvider);
  }
}

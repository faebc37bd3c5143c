/*
 * Produces LoginViewModel instances for Dagger. It keeps four providers: preferences, the API
 * service, the user repository and the Google API client. Each get call pulls one value from every
 * provider and hands them to the LoginViewModel constructor in that order. The factory holds no
 * other state, so it can be reused for any number of view models.
 */
package io.amuse.android.ui.screens.authentication;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  public LoginViewModel_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached here, so two get calls give two view models. Any sharing of dependencies
    // between them comes from the providers' own bindings.
    return new LoginViewModel(preferenceHelperProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), googleApiClientProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    return new LoginViewModel_Factory(preferenceHelperProvider, apiServiceProvider, userRepositoryProvider, googleApiClientProvider);
  }
}

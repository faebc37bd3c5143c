/*
 * Produces DebugViewModel instances for Dagger from five providers: the user repository, an API
 * URL string, the Google API client, the Room database and the preference helper. The providers
 * are fixed at construction through create or the constructor. Each get resolves all five in order
 * and hands the values to a new view model.
 */
package io.amuse.android.ui.screens.debug;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.AmuseDatabase;

import javax.inject.Provider;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Yields a plain String that becomes the view model's second constructor argument; because
   * String is such a common type, which string Dagger binds here is decided outside this class.
   */
  private final Provider<String> apiUrlProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public DebugViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<String> apiUrlProvider, Provider<GoogleApiClient> googleApiClientProvider,
      Provider<AmuseDatabase> amuseDatabaseProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public DebugViewModel get() {
    // Each provider is asked once per call, so every DebugViewModel gets whatever those providers
    // return at that moment.
    return new DebugViewModel(userRepositoryProvider.get(), apiUrlProvider.get(), googleApiClientProvider.get(), amuseDatabaseProvider.get(), preferenceHelperProvider.get());
  }

  public static DebugViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<String> apiUrlProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<AmuseDatabase> amuseDatabaseProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new DebugViewModel_Factory(userRepositoryProvider, apiUrlProvider, googleApiClientProvider, amuseDatabaseProvider, preferenceHelperProvider);
  }
}

/*
 * Supplies AccountViewModel instances for Dagger. It holds one Provider per constructor
 * dependency, and on each get call it asks every provider for a value and passes them to the
 * AccountViewModel constructor in a fixed order. The providers are set once at construction and
 * never replaced, so one factory can produce many view models. Whether those view models share
 * dependencies depends on how each provider is bound. create is a static shortcut to the
 * constructor.
 */
package io.amuse.android.ui.screens.account;

import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.amuse.android.core.analytics.AppAnalytics;
import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.SplitsRepository;
import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.preferences.PreferenceHelper;
import io.amuse.android.core.repository.room.AmuseDatabase;
import io.amuse.android.core.services.ProfileImageTransferService;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  private final Provider<SplitsRepository> splitsRepositoryProvider;

  /**
   * Supplies the ProfileImageTransferService argument, the sixth one that get passes.
   */
  private final Provider<ProfileImageTransferService> uploadServiceProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  private final Provider<Bus> busProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  public AccountViewModel_Factory(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<SplitsRepository> splitsRepositoryProvider,
      Provider<ProfileImageTransferService> uploadServiceProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<AmuseDatabase> amuseDatabaseProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<Bus> busProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.splitsRepositoryProvider = splitsRepositoryProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AccountViewModel get() {
    // Each call pulls from all ten providers and this factory caches nothing, so two get calls
    // give two separate view models.
    return new AccountViewModel(preferenceHelperProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), artistRepositoryProvider.get(), splitsRepositoryProvider.get(), uploadServiceProvider.get(), googleApiClientProvider.get(), amuseDatabaseProvider.get(), appAnalyticsProvider.get(), busProvider.get());
  }

  /**
   * Takes the same ten providers in the same order as the constructor and adds no logic of its
   * own.
   */
  public static AccountViewModel_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<SplitsRepository> splitsRepositoryProvider,
      Provider<ProfileImageTransferService> uploadServiceProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<AmuseDatabase> amuseDatabaseProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<Bus> busProvider) {
    return new AccountViewModel_Factory(preferenceHelperProvider, apiServiceProvider, userRepositoryProvider, artistRepositoryProvider, splitsRepositoryProvider, uploadServiceProvider, googleApiClientProvider, amuseDatabaseProvider, appAnalyticsProvider, busProvider);
  }
}

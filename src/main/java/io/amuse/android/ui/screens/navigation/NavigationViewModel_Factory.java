/*
 * Builds NavigationViewModel instances for Dagger from eleven providers: the preference helper,
 * the API service, the user, artist, team, release and streams repositories, Firebase Remote
 * Config, PreferenceRepository, AppsflyerRepository and GooglePlayBillingRepository. The
 * constructor and the static create take the providers in the same order and store them unchanged.
 * Each get call resolves all eleven providers left to right and passes the values by position to a
 * fresh view model. An exception from any provider propagates and no view model is produced.
 */
package io.amuse.android.ui.screens.navigation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import io.amuse.android.core.repository.AppsflyerRepository;
import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.PreferenceRepository;
import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.StreamsRepository;
import io.amuse.android.core.repository.TeamRepository;
import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.googleplaybilling.GooglePlayBillingRepository;
import io.amuse.android.core.repository.preferences.PreferenceHelper;

import javax.inject.Provider;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  /**
   * Two preference-related providers exist, PreferenceHelper here and PreferenceRepository further
   * down; they are distinct types and each fills its own constructor slot.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  private final Provider<StreamsRepository> streamsRepositoryProvider;

  /**
   * Remote configuration is resolved on each get call like the rest, so the view model receives
   * whatever instance this provider returns at that time.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AppsflyerRepository> appsflyerRepositoryProvider;

  private final Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider;

  /**
   * The parameter order here matches the order the fields are assigned and the order get passes
   * constructor arguments; when adding a dependency, keep all three lists in step.
   */
  public NavigationViewModel_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<StreamsRepository> streamsRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AppsflyerRepository> appsflyerRepositoryProvider,
      Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
    this.streamsRepositoryProvider = streamsRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.appsflyerRepositoryProvider = appsflyerRepositoryProvider;
    this.googlePlayBillingRepositoryProvider = googlePlayBillingRepositoryProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Java evaluates arguments left to right, so preferenceHelperProvider is asked first and
    // googlePlayBillingRepositoryProvider last; any provider that does work on creation runs in
    // that sequence.
    return new NavigationViewModel(preferenceHelperProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), artistRepositoryProvider.get(), teamRepositoryProvider.get(), releaseRepositoryProvider.get(), streamsRepositoryProvider.get(), firebaseRemoteConfigProvider.get(), preferenceRepositoryProvider.get(), appsflyerRepositoryProvider.get(), googlePlayBillingRepositoryProvider.get());
  }

  /**
   * Only forwards to the constructor and adds no caching, so each call yields a separate factory.
   */
  public static NavigationViewModel_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiService> apiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<StreamsRepository> streamsRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AppsflyerRepository> appsflyerRepositoryProvider,
      Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider) {
    return new NavigationViewModel_Factory(preferenceHelperProvider, apiServiceProvider, userRepositoryProvider, artistRepositoryProvider, teamRepositoryProvider, releaseRepositoryProvider, streamsRepositoryProvider, firebaseRemoteConfigProvider, preferenceRepositoryProvider, appsflyerRepositoryProvider, googlePlayBillingRepositoryProvider);
  }
}

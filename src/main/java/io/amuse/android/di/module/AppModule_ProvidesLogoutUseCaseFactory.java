/*
 * Dagger factory that assembles a LogoutUseCase from five dependencies: the AmuseApp, the
 * AmuseDatabase, a GoogleApiClient, the PreferenceHelper and AppAnalytics. Each dependency arrives
 * through its own Provider held in a final field. get() resolves all five and passes them to the
 * static providesLogoutUseCase, which delegates to AppModule.INSTANCE and rejects a null result.
 */
package io.amuse.android.di.module;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;
import io.amuse.android.core.data.preferences.PreferenceHelper;
import io.amuse.android.data.cache.database.AmuseDatabase;
import io.amuse.android.domain.interactors.user.LogoutUseCase;
import io.amuse.android.misc.analytics.AppAnalytics;

import javax.inject.Provider;

public final class AppModule_ProvidesLogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final Provider<AmuseApp> amuseAppProvider;

  private final Provider<AmuseDatabase> amuseDatabaseProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building the factory
   * creates no dependency until get() runs.
   */
  public AppModule_ProvidesLogoutUseCaseFactory(Provider<AmuseApp> amuseAppProvider,
      Provider<AmuseDatabase> amuseDatabaseProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.amuseAppProvider = amuseAppProvider;
    this.amuseDatabaseProvider = amuseDatabaseProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public LogoutUseCase get() {
    // The providers are resolved left to right in argument order on every call, and the module
    // receives them in the same order as its parameter list. Swapping two arguments of the same
    // position type here would be caught only where the types differ.
    return providesLogoutUseCase(amuseAppProvider.get(), amuseDatabaseProvider.get(), googleApiClientProvider.get(), preferenceHelperProvider.get(), appAnalyticsProvider.get());
  }

  public static AppModule_ProvidesLogoutUseCaseFactory create(Provider<AmuseApp> amuseAppProvider,
      Provider<AmuseDatabase> amuseDatabaseProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    // create() builds a new factory on each call, unlike the dependency-free factories that share
    // a single instance.
    return new AppModule_ProvidesLogoutUseCaseFactory(amuseAppProvider, amuseDatabaseProvider, googleApiClientProvider, preferenceHelperProvider, appAnalyticsProvider);
  }

  public static LogoutUseCase providesLogoutUseCase(AmuseApp amuseApp, AmuseDatabase amuseDatabase,
      GoogleApiClient googleApiClient, PreferenceHelper preferenceHelper,
      AppAnalytics appAnalytics) {
    // checkNotNullFromProvides throws when the module returns null, so callers always get a usable
    // LogoutUseCase or an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLogoutUseCase(amuseApp, amuseDatabase, googleApiClient, preferenceHelper, appAnalytics));
  }
}

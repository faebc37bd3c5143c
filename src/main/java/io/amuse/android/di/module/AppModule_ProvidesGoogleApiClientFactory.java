/*
 * Dagger factory that builds a GoogleApiClient from the Application supplied by its provider,
 * handing the work to AppModule.INSTANCE.providesGoogleApiClient. The instance get() and the
 * static providesGoogleApiClient share that one creation path.
 */
package io.amuse.android.di.module;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesGoogleApiClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleApiClient get() {
    // Each call asks the provider for the Application and calls the module again; this class keeps
    // no result.
    return providesGoogleApiClient(applicationProvider.get());
  }

  public static AppModule_ProvidesGoogleApiClientFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesGoogleApiClientFactory(applicationProvider);
  }

  public static GoogleApiClient providesGoogleApiClient(Application application) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGoogleApiClient(application));
  }
}

/*
 * Supplies GoogleApiClient by passing the App from applicationProvider to
 * AppModule.providesGoogleApiClient$app_prodRelease, then checking that the result is non-null.
 */
package io.amuse.android.core.di.module;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;

import javax.inject.Provider;

public final class AppModule_ProvidesGoogleApiClient$app_prodReleaseFactory
    implements Factory<GoogleApiClient> {
  private final AppModule module;
  private final Provider<App> applicationProvider;

  public AppModule_ProvidesGoogleApiClient$app_prodReleaseFactory(
      AppModule module, Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleApiClient get() {
    // The App is fetched only when get runs, so constructing the factory does not touch the App
    // provider.
    return proxyProvidesGoogleApiClient$app_prodRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvidesGoogleApiClient$app_prodReleaseFactory create(
      AppModule module, Provider<App> applicationProvider) {
    return new AppModule_ProvidesGoogleApiClient$app_prodReleaseFactory(
        module, applicationProvider);
  }

  public static GoogleApiClient proxyProvidesGoogleApiClient$app_prodRelease(AppModule module, App app) {
    // A null client from the module raises a NullPointerException with the message below instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.providesGoogleApiClient$app_prodRelease(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

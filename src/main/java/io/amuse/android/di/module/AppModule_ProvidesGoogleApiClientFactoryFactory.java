/*
 * Dagger factory that produces a GoogleClientFactory by passing the Application from its provider
 * to AppModule.INSTANCE.providesGoogleApiClientFactory. get() resolves the provider and delegates
 * to the static method, which callers can also use directly with an Application they already hold.
 */
package io.amuse.android.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.domain.factories.GoogleClientFactory;

import javax.inject.Provider;

public final class AppModule_ProvidesGoogleApiClientFactoryFactory implements Factory<GoogleClientFactory> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesGoogleApiClientFactoryFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleClientFactory get() {
    // No result is cached here, so each get() calls the module afresh.
    return providesGoogleApiClientFactory(applicationProvider.get());
  }

  public static AppModule_ProvidesGoogleApiClientFactoryFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesGoogleApiClientFactoryFactory(applicationProvider);
  }

  public static GoogleClientFactory providesGoogleApiClientFactory(Application application) {
    // checkNotNullFromProvides throws if the module yields null, so a null GoogleClientFactory
    // never leaves this method.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGoogleApiClientFactory(application));
  }
}

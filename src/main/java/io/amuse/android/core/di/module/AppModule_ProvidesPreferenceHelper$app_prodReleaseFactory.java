/*
 * Supplies a PreferenceHelper by passing the App from applicationProvider to
 * AppModule.providesPreferenceHelper$app_prodRelease. The provider is stored by the constructor
 * and read only inside get(), so the App is resolved when a helper is requested, not when the
 * factory is built.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;
import io.amuse.android.core.repository.preferences.PreferenceHelper;

import javax.inject.Provider;

public final class AppModule_ProvidesPreferenceHelper$app_prodReleaseFactory implements Factory<PreferenceHelper> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  public AppModule_ProvidesPreferenceHelper$app_prodReleaseFactory(AppModule module,
      Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceHelper get() {
    // get() and the static proxy go through the same null check, so code that calls the proxy
    // directly gets the same guarantee.
    return proxyProvidesPreferenceHelper$app_prodRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvidesPreferenceHelper$app_prodReleaseFactory create(AppModule module,
      Provider<App> applicationProvider) {
    return new AppModule_ProvidesPreferenceHelper$app_prodReleaseFactory(module, applicationProvider);
  }

  public static PreferenceHelper proxyProvidesPreferenceHelper$app_prodRelease(AppModule instance,
      App application) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesPreferenceHelper$app_prodRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

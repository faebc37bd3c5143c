/*
 * Creates AppAnalytics by passing an App, pulled from appProvider on each get, to
 * AppModule.providesAppAnalytics.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;
import io.amuse.android.core.analytics.AppAnalytics;

import javax.inject.Provider;

public final class AppModule_ProvidesAppAnalyticsFactory implements Factory<AppAnalytics> {
  private final AppModule module;
  private final Provider<App> appProvider;

  public AppModule_ProvidesAppAnalyticsFactory(
      AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppAnalytics get() {
    // Nothing is cached in this class; each call asks the provider for an App and the module for
    // its result.
    return proxyProvidesAppAnalytics(module, appProvider.get());
  }

  public static AppModule_ProvidesAppAnalyticsFactory create(
      AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvidesAppAnalyticsFactory(module, appProvider);
  }

  public static AppAnalytics proxyProvidesAppAnalytics(AppModule module, App app) {
    // A null AppAnalytics from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesAppAnalytics(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out AmazonS3 clients made by AppModule.providesAmazonS3 from the App obtained through its
 * provider; a null client raises NullPointerException instead of being returned.
 */
package io.amuse.android.core.di.module;

import com.amazonaws.services.s3.AmazonS3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;

import javax.inject.Provider;

public final class AppModule_ProvidesAmazonS3Factory implements Factory<AmazonS3> {
  private final AppModule module;
  private final Provider<App> appProvider;

  public AppModule_ProvidesAmazonS3Factory(
      AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AmazonS3 get() {
    return proxyProvidesAmazonS3(module, appProvider.get());
  }

  public static AppModule_ProvidesAmazonS3Factory create(
      AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvidesAmazonS3Factory(module, appProvider);
  }

  /**
   * Static form for callers that already have the App; get routes through it after pulling the App
   * from appProvider.
   */
  public static AmazonS3 proxyProvidesAmazonS3(AppModule module, App app) {
    return Preconditions.checkNotNull(
        module.providesAmazonS3(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

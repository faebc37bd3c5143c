/*
 * Supplies the App object straight from AppModule.providesApp$app_prodRelease, needing no other
 * dependencies, and rejects a null result.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;

public final class AppModule_ProvidesApp$app_prodReleaseFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvidesApp$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return proxyProvidesApp$app_prodRelease(module);
  }

  public static AppModule_ProvidesApp$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvidesApp$app_prodReleaseFactory(module);
  }

  /**
   * Static helper shared with get; checkNotNull throws NullPointerException with the message if
   * the module returns null.
   */
  public static App proxyProvidesApp$app_prodRelease(AppModule module) {
    return Preconditions.checkNotNull(
        module.providesApp$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

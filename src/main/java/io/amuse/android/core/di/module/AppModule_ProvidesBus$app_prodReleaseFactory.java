/*
 * Returns the Otto Bus that AppModule.providesBus$app_prodRelease builds, taking only the module
 * as input.
 */
package io.amuse.android.core.di.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBus$app_prodReleaseFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvidesBus$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return proxyProvidesBus$app_prodRelease(module);
  }

  public static AppModule_ProvidesBus$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvidesBus$app_prodReleaseFactory(module);
  }

  public static Bus proxyProvidesBus$app_prodRelease(AppModule module) {
    // Null from the module is turned into a NullPointerException carrying this message, so get
    // never returns null.
    return Preconditions.checkNotNull(
        module.providesBus$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

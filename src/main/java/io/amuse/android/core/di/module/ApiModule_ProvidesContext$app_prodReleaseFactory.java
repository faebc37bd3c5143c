/*
 * Returns the Context that ApiModule.providesContext$app_prodRelease gives, with no input beyond
 * the module itself.
 */
package io.amuse.android.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesContext$app_prodReleaseFactory
    implements Factory<Context> {
  private final ApiModule module;

  public ApiModule_ProvidesContext$app_prodReleaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvidesContext$app_prodRelease(module);
  }

  public static ApiModule_ProvidesContext$app_prodReleaseFactory create(ApiModule module) {
    return new ApiModule_ProvidesContext$app_prodReleaseFactory(module);
  }

  public static Context proxyProvidesContext$app_prodRelease(ApiModule module) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null Context reaching callers.
    return Preconditions.checkNotNull(
        module.providesContext$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

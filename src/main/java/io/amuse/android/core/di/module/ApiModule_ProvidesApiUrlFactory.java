/*
 * Yields the API url string by fetching a Context from its provider and handing it to
 * ApiModule.providesApiUrl, rejecting a null result.
 */
package io.amuse.android.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory creates instance of string representation of backend Api url
 */
public final class ApiModule_ProvidesApiUrlFactory implements Factory<String> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesApiUrlFactory(
      ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // A Context is requested from the provider on every call and nothing is stored between calls,
    // so each get asks the module for the url again.
    return proxyProvidesApiUrl(module, contextProvider.get());
  }

  public static ApiModule_ProvidesApiUrlFactory create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvidesApiUrlFactory(module, contextProvider);
  }

  public static String proxyProvidesApiUrl(ApiModule module, Context context) {
    return Preconditions.checkNotNull(
        module.providesApiUrl(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

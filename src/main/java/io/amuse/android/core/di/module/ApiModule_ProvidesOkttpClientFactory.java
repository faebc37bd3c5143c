/*
 * Produces the OkHttpClient by calling ApiModule.providesOkttpClient with a Context and a
 * PreferenceHelper. Both values are drawn from providers at the moment get is called, and a null
 * client is rejected.
 */
package io.amuse.android.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.preferences.PreferenceHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ApiModule_ProvidesOkttpClientFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context provider is called before the PreferenceHelper provider, since Java evaluates
    // arguments left to right, and both are fetched again on every get.
    return proxyProvidesOkttpClient(module, contextProvider.get(), preferenceHelperProvider.get());
  }

  public static ApiModule_ProvidesOkttpClientFactory create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ApiModule_ProvidesOkttpClientFactory(
        module, contextProvider, preferenceHelperProvider);
  }

  public static OkHttpClient proxyProvidesOkttpClient(
      ApiModule module, Context context, PreferenceHelper preferenceHelper) {
    // If the module hands back null, checkNotNull throws NullPointerException with the message
    // below instead of returning it.
    return Preconditions.checkNotNull(
        module.providesOkttpClient(context, preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

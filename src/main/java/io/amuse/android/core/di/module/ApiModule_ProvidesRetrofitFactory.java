/*
 * Assembles Retrofit from three inputs pulled through providers: the API url string, the
 * OkHttpClient and the Gson parser. All three are passed to ApiModule.providesRetrofit, and the
 * result is returned only if it is non-null.
 */
package io.amuse.android.core.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This factory creates instance of retrofit, which keeps information
 * about current instances of gson parser, existing API url, okttp client
 */
public final class ApiModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  /**
   * Supplies the base url as a plain String; which binding it reads from is decided by whoever
   * calls create or the constructor.
   */
  private final Provider<String> apiUrlProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvidesRetrofitFactory(
      ApiModule module,
      Provider<String> apiUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are fetched left to right, url, then client, then Gson, so a failure in an earlier
    // provider stops the later ones from being asked.
    return proxyProvidesRetrofit(module, apiUrlProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvidesRetrofitFactory create(
      ApiModule module,
      Provider<String> apiUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvidesRetrofitFactory(
        module, apiUrlProvider, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvidesRetrofit(
      ApiModule module, String apiUrl, OkHttpClient okHttpClient, Gson gson) {
    // Null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesRetrofit(apiUrl, okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

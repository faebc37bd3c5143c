/*
 * Supplies ApiService objects by pulling a Retrofit from its provider and passing it to
 * ApiModule.providesApiService. The get method does this on demand, while the static proxy method
 * lets callers that already hold a Retrofit skip the provider.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This factory creates instances of {@link ApiService} depending
 * on retrofit instance from {@link #retrofitProvider}
 */
public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return proxyProvidesApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesApiServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvidesApiService(ApiModule module, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(
        module.providesApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

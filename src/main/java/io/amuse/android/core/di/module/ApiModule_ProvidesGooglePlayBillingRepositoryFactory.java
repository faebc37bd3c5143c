package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.api.ApiService;
import io.amuse.android.core.repository.googleplaybilling.GooglePlayBillingRepository;

import javax.inject.Provider;

/**
 * This factory creates instances of {@link GooglePlayBillingRepository}
 */
public final class ApiModule_ProvidesGooglePlayBillingRepositoryFactory implements
    Factory<GooglePlayBillingRepository> {
  private final ApiModule module;
  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvidesGooglePlayBillingRepositoryFactory(
      ApiModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GooglePlayBillingRepository get() {
    // Each get pulls an ApiService from its provider before calling the module.
    return proxyProvidesGooglePlayBillingRepository(module, apiServiceProvider.get());
  }

  public static ApiModule_ProvidesGooglePlayBillingRepositoryFactory create(
      ApiModule module, Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvidesGooglePlayBillingRepositoryFactory(
        module, apiServiceProvider);
  }

  /**
   * A null repository from the module throws with the message below.
   */
  public static GooglePlayBillingRepository proxyProvidesGooglePlayBillingRepository(
      ApiModule module, ApiService apiService) {
    return Preconditions.checkNotNull(
        module.providesGooglePlayBillingRepository(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

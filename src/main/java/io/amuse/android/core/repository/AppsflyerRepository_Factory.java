/*
 * Supplies AppsflyerRepository instances for Dagger, building a new one from the API service
 * provider on each get(); create only wraps the provider, so the service is not resolved until
 * then.
 */
package io.amuse.android.core.repository;

import dagger.internal.Factory;

import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class AppsflyerRepository_Factory implements Factory<AppsflyerRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public AppsflyerRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppsflyerRepository get() {
    return new AppsflyerRepository(apiServiceProvider.get());
  }

  public static AppsflyerRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AppsflyerRepository_Factory(apiServiceProvider);
  }
}

/*
 * Dagger factory that builds a CheckEmailExistsUseCase from the ApiService supplied by its
 * provider. get() resolves the provider and passes the service to
 * UseCaseModule.INSTANCE.providesEmailExistsUseCase through the static providesEmailExistsUseCase.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.signup.CheckEmailExistsUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesEmailExistsUseCaseFactory implements Factory<CheckEmailExistsUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  public UseCaseModule_ProvidesEmailExistsUseCaseFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CheckEmailExistsUseCase get() {
    // The service is fetched from the provider anew on every call, and this class stores no use
    // case.
    return providesEmailExistsUseCase(apiServiceProvider.get());
  }

  public static UseCaseModule_ProvidesEmailExistsUseCaseFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new UseCaseModule_ProvidesEmailExistsUseCaseFactory(apiServiceProvider);
  }

  public static CheckEmailExistsUseCase providesEmailExistsUseCase(ApiService apiService) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesEmailExistsUseCase(apiService));
  }
}

/*
 * Builds GooglePlayBillingRepository instances: get obtains a UserSessionUseCase from the stored
 * provider and hands it to ApiModule.providesGooglePlayBillingRepository. It returns the result
 * only after a non-null check.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingRepository;
import io.amuse.android.domain.interactors.user.UserSessionUseCase;

import javax.inject.Provider;

/**
 * This factory creates instances of {@link GooglePlayBillingRepository}
 */
public final class ApiModule_ProvidesGooglePlayBillingRepositoryFactory implements
    Factory<GooglePlayBillingRepository> {
  private final ApiModule module;
  /**
   * Source of the session use case, kept as a provider so the use case is only obtained when get
   * runs, not when the factory is built.
   */
  private final Provider<UserSessionUseCase> userSessionUseCaseProvider;

  public ApiModule_ProvidesGooglePlayBillingRepositoryFactory(
      ApiModule module, Provider<UserSessionUseCase> userSessionUseCaseProvider) {
    this.module = module;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
  }

  @Override
  public GooglePlayBillingRepository get() {
    // Each get pulls a UserSessionUseCase from its provider before calling the module.
    return proxyProvidesGooglePlayBillingRepository(module, userSessionUseCaseProvider.get());
  }

  public static ApiModule_ProvidesGooglePlayBillingRepositoryFactory create(
      ApiModule module, Provider<UserSessionUseCase> userSessionUseCaseProvider) {
    return new ApiModule_ProvidesGooglePlayBillingRepositoryFactory(
        module, userSessionUseCaseProvider);
  }

  /**
   * Static entry that skips the provider, for callers already holding a UserSessionUseCase; a null
   * repository from the module throws NullPointerException.
   */
  public static GooglePlayBillingRepository proxyProvidesGooglePlayBillingRepository(
      ApiModule module, UserSessionUseCase userSessionUseCase) {
    return Preconditions.checkNotNull(
        module.providesGooglePlayBillingRepository(userSessionUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

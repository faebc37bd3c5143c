/*
 * Dagger factory that builds a GetSubscriptionUseCase from an ApiService and a
 * SubscriptionDtoMapper. On each get() both providers are resolved, the ApiService first, and the
 * results go to UseCaseModule's provideGetSubscriptionUseCase, so the module is consulted on every
 * call. create() stores the two providers. The static helper lets generated code pass ready
 * instances directly, and it throws through checkNotNullFromProvides if the module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.subscription.SubscriptionDtoMapper;
import io.amuse.android.domain.interactors.subscription.GetSubscriptionUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetSubscriptionUseCaseFactory implements Factory<GetSubscriptionUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SubscriptionDtoMapper> subscriptionDtoMapperProvider;

  public UseCaseModule_ProvideGetSubscriptionUseCaseFactory(Provider<ApiService> apiServiceProvider,
      Provider<SubscriptionDtoMapper> subscriptionDtoMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.subscriptionDtoMapperProvider = subscriptionDtoMapperProvider;
  }

  @Override
  public GetSubscriptionUseCase get() {
    return provideGetSubscriptionUseCase(apiServiceProvider.get(), subscriptionDtoMapperProvider.get());
  }

  public static UseCaseModule_ProvideGetSubscriptionUseCaseFactory create(Provider<ApiService> apiServiceProvider,
      Provider<SubscriptionDtoMapper> subscriptionDtoMapperProvider) {
    return new UseCaseModule_ProvideGetSubscriptionUseCaseFactory(apiServiceProvider, subscriptionDtoMapperProvider);
  }

  public static GetSubscriptionUseCase provideGetSubscriptionUseCase(ApiService apiService,
      SubscriptionDtoMapper subscriptionDtoMapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSubscriptionUseCase(apiService, subscriptionDtoMapper));
  }
}

/*
 * Builds GetCurrentSubscriptionUseCase by handing the ApiService and the subscription DTO mapper
 * to the shared UseCaseModule instance; Preconditions throws instead of returning null if the
 * module returns none.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.subscription.SubscriptionDtoMapper;
import io.amuse.android.domain.interactors.subscription.GetCurrentSubscriptionUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetSubscriptionUseCaseFactory implements Provider {
  public static GetCurrentSubscriptionUseCase providesGetSubscriptionUseCase(ApiService apiService,
      SubscriptionDtoMapper subscriptionDtoMapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetSubscriptionUseCase(apiService, subscriptionDtoMapper));
  }
}

/*
 * Builds SubscriptionPlanDtoMapper objects for Dagger. The IntroductoryPriceDtoMapper dependency
 * is pulled from a Provider on every get() rather than once at factory construction, so the
 * provider's own scoping decides whether mappers share a dependency instance.
 */
package io.amuse.android.data.network.model.subscription_plan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPlanDtoMapper_Factory implements Factory<SubscriptionPlanDtoMapper> {
  private final Provider<IntroductoryPriceDtoMapper> introductoryPriceDtoMapperProvider;

  public SubscriptionPlanDtoMapper_Factory(
      Provider<IntroductoryPriceDtoMapper> introductoryPriceDtoMapperProvider) {
    this.introductoryPriceDtoMapperProvider = introductoryPriceDtoMapperProvider;
  }

  @Override
  public SubscriptionPlanDtoMapper get() {
    return newInstance(introductoryPriceDtoMapperProvider.get());
  }

  public static SubscriptionPlanDtoMapper_Factory create(
      Provider<IntroductoryPriceDtoMapper> introductoryPriceDtoMapperProvider) {
    return new SubscriptionPlanDtoMapper_Factory(introductoryPriceDtoMapperProvider);
  }

  /**
   * Lets a caller that already holds a mapper build the object directly, without going through a
   * Provider.
   */
  public static SubscriptionPlanDtoMapper newInstance(
      IntroductoryPriceDtoMapper introductoryPriceDtoMapper) {
    return new SubscriptionPlanDtoMapper(introductoryPriceDtoMapper);
  }
}

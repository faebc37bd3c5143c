/*
 * Supplies SubscriptionPlanDtoMapper objects, each built around an IntroductoryPriceDtoMapper
 * taken from a held Provider. create makes a new factory on each call, and get asks the provider
 * again each time.
 */
package io.amuse.android.data.network.model.subscriptionPlan;

import javax.inject.Provider;

public final class SubscriptionPlanDtoMapper_Factory implements Provider<SubscriptionPlanDtoMapper> {
  private final Provider<IntroductoryPriceDtoMapper> introductoryPriceDtoMapperProvider;

  public SubscriptionPlanDtoMapper_Factory(
      Provider<IntroductoryPriceDtoMapper> introductoryPriceDtoMapperProvider) {
    this.introductoryPriceDtoMapperProvider = introductoryPriceDtoMapperProvider;
  }

  @Override
  public SubscriptionPlanDtoMapper get() {
    // The provider's own scoping decides whether successive plan mappers share one introductory
    // price mapper or get separate ones.
    return newInstance(introductoryPriceDtoMapperProvider.get());
  }

  public static SubscriptionPlanDtoMapper_Factory create(
      Provider<IntroductoryPriceDtoMapper> introductoryPriceDtoMapperProvider) {
    return new SubscriptionPlanDtoMapper_Factory(introductoryPriceDtoMapperProvider);
  }

  public static SubscriptionPlanDtoMapper newInstance(
      IntroductoryPriceDtoMapper introductoryPriceDtoMapper) {
    return new SubscriptionPlanDtoMapper(introductoryPriceDtoMapper);
  }
}

/*
 * Supplies IntroductoryPriceDtoMapper objects to dependency injection through the javax.inject
 * Provider interface. create hands out one shared factory, while get and newInstance build a fresh
 * mapper on every call.
 */
package io.amuse.android.data.network.model.subscriptionPlan;

import javax.inject.Provider;

public final class IntroductoryPriceDtoMapper_Factory implements Provider<IntroductoryPriceDtoMapper> {
  @Override
  public IntroductoryPriceDtoMapper get() {
    return newInstance();
  }

  public static IntroductoryPriceDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntroductoryPriceDtoMapper newInstance() {
    return new IntroductoryPriceDtoMapper();
  }

  private static final class InstanceHolder {
    private static final IntroductoryPriceDtoMapper_Factory INSTANCE = new IntroductoryPriceDtoMapper_Factory();
  }
}

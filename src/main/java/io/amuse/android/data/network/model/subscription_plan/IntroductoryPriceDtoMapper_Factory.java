/*
 * Supplies IntroductoryPriceDtoMapper objects to Dagger. One shared factory object is reused, but
 * each get() builds a fresh mapper, because the mapper needs no dependencies.
 */
package io.amuse.android.data.network.model.subscription_plan;

import dagger.internal.Factory;

public final class IntroductoryPriceDtoMapper_Factory implements Factory<IntroductoryPriceDtoMapper> {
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

  /**
   * Holder idiom: INSTANCE is built on the first create() call, and JVM class initialisation
   * guarantees there is exactly one.
   */
  private static final class InstanceHolder {
    private static final IntroductoryPriceDtoMapper_Factory INSTANCE = new IntroductoryPriceDtoMapper_Factory();
  }
}

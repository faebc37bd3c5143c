/*
 * Supplies HyperwalletSummaryDtoMapper instances for dependency injection. The mapper needs no
 * dependencies, so create returns one shared factory from a lazily loaded holder class, while get
 * builds a new mapper on each call.
 */
package io.amuse.android.data.network.model.hyperwallet.transferMethod;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HyperwalletSummaryDtoMapper_Factory implements Provider<HyperwalletSummaryDtoMapper> {
  @Override
  public HyperwalletSummaryDtoMapper get() {
    return newInstance();
  }

  public static HyperwalletSummaryDtoMapper_Factory create() {
    // The holder class is loaded on first access, so the single factory is created only when
    // create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static HyperwalletSummaryDtoMapper newInstance() {
    return new HyperwalletSummaryDtoMapper();
  }

  private static final class InstanceHolder {
    private static final HyperwalletSummaryDtoMapper_Factory INSTANCE = new HyperwalletSummaryDtoMapper_Factory();
  }
}

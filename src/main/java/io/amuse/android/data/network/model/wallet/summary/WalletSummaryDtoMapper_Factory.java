/*
 * Supplies WalletSummaryDtoMapper instances for dependency injection. The mapper has no
 * dependencies, so create returns a single lazily built factory, and get and newInstance construct
 * a new mapper per call.
 */
package io.amuse.android.data.network.model.wallet.summary;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletSummaryDtoMapper_Factory implements Provider<WalletSummaryDtoMapper> {
  @Override
  public WalletSummaryDtoMapper get() {
    return newInstance();
  }

  public static WalletSummaryDtoMapper_Factory create() {
    // The holder class delays building the shared factory until its first use.
    return InstanceHolder.INSTANCE;
  }

  public static WalletSummaryDtoMapper newInstance() {
    return new WalletSummaryDtoMapper();
  }

  private static final class InstanceHolder {
    private static final WalletSummaryDtoMapper_Factory INSTANCE = new WalletSummaryDtoMapper_Factory();
  }
}

/*
 * Supplies WalletFastForwardActiveOfferDtoMapper instances for dependency injection. The mapper
 * has no dependencies, so create always returns the one factory held by a lazily loaded holder
 * class, while get and newInstance build a new mapper every time.
 */
package io.amuse.android.data.network.model.wallet.ffwd;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletFastForwardActiveOfferDtoMapper_Factory implements Provider<WalletFastForwardActiveOfferDtoMapper> {
  @Override
  public WalletFastForwardActiveOfferDtoMapper get() {
    return newInstance();
  }

  public static WalletFastForwardActiveOfferDtoMapper_Factory create() {
    // The same factory object comes back on every call, and it is built on first use.
    return InstanceHolder.INSTANCE;
  }

  public static WalletFastForwardActiveOfferDtoMapper newInstance() {
    return new WalletFastForwardActiveOfferDtoMapper();
  }

  private static final class InstanceHolder {
    private static final WalletFastForwardActiveOfferDtoMapper_Factory INSTANCE = new WalletFastForwardActiveOfferDtoMapper_Factory();
  }
}

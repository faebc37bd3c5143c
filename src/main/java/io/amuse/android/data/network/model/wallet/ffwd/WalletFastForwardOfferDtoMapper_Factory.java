/*
 * Supplies WalletFastForwardOfferDtoMapper instances for dependency injection. Because the mapper
 * takes no dependencies, create returns one lazily built shared factory, and get and newInstance
 * return a new mapper on each call.
 */
package io.amuse.android.data.network.model.wallet.ffwd;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletFastForwardOfferDtoMapper_Factory implements Provider<WalletFastForwardOfferDtoMapper> {
  @Override
  public WalletFastForwardOfferDtoMapper get() {
    return newInstance();
  }

  public static WalletFastForwardOfferDtoMapper_Factory create() {
    // The holder class is loaded on first access, so the shared factory is created once, when
    // first used.
    return InstanceHolder.INSTANCE;
  }

  public static WalletFastForwardOfferDtoMapper newInstance() {
    return new WalletFastForwardOfferDtoMapper();
  }

  private static final class InstanceHolder {
    private static final WalletFastForwardOfferDtoMapper_Factory INSTANCE = new WalletFastForwardOfferDtoMapper_Factory();
  }
}

/*
 * Supplies WalletMetadataReleaseDtoMapper instances for dependency injection. The mapper has no
 * dependencies, so create returns one shared factory from a lazily loaded holder class, while get
 * and newInstance build a new mapper each call.
 */
package io.amuse.android.data.network.model.wallet.metadata;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletMetadataReleaseDtoMapper_Factory implements Provider<WalletMetadataReleaseDtoMapper> {
  @Override
  public WalletMetadataReleaseDtoMapper get() {
    return newInstance();
  }

  public static WalletMetadataReleaseDtoMapper_Factory create() {
    // The same instance is returned every time and is built on first access.
    return InstanceHolder.INSTANCE;
  }

  public static WalletMetadataReleaseDtoMapper newInstance() {
    return new WalletMetadataReleaseDtoMapper();
  }

  private static final class InstanceHolder {
    private static final WalletMetadataReleaseDtoMapper_Factory INSTANCE = new WalletMetadataReleaseDtoMapper_Factory();
  }
}

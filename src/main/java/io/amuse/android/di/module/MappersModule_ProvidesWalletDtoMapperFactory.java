/*
 * Assembles the WalletDtoMapper in MappersModule from three narrower mappers: one for the wallet
 * summary, one for fast-forward offers and one for the active fast-forward offer.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.wallet.WalletDtoMapper;
import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardActiveOfferDtoMapper;
import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardOfferDtoMapper;
import io.amuse.android.data.network.model.wallet.summary.WalletSummaryDtoMapper;

import javax.inject.Provider;

public abstract class MappersModule_ProvidesWalletDtoMapperFactory implements Provider {

  /**
   * The mappers go to the module in the order summary, offer, active offer; a null result throws a
   * NullPointerException.
   */
  public static WalletDtoMapper providesWalletDtoMapper(WalletSummaryDtoMapper summaryMapper,
      WalletFastForwardOfferDtoMapper fastForwardOfferMapper,
      WalletFastForwardActiveOfferDtoMapper fastForwardActiveOfferMapper) {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesWalletDtoMapper(summaryMapper, fastForwardOfferMapper, fastForwardActiveOfferMapper));
  }
}

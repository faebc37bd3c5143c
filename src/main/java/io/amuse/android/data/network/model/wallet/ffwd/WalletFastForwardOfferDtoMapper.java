/*
 * Converts Fast Forward offers between the network DTO and the domain model, in both directions.
 * Each single-item method copies ten values in the same order, matching getter names on both
 * sides, and turns a null input into null. The list methods hand this mapper and the list to
 * DomainMapper's default implementation.
 */
package io.amuse.android.data.network.model.wallet.ffwd;

import androidx.annotation.Nullable;

import io.amuse.android.domain.DomainMapper;
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer;

import java.util.List;

import javax.inject.Inject;

public final class WalletFastForwardOfferDtoMapper implements DomainMapper<WalletFastForwardOffer, WalletFastForwardOfferDto> {
  public static final int $stable = 0;

  @Inject
  public WalletFastForwardOfferDtoMapper() {
  }

  @Nullable
  public WalletFastForwardOffer toDomainModel(@Nullable WalletFastForwardOfferDto model) {
    // A null DTO gives a null domain offer, not an exception.
    if (model == null) {
      return null;
    }
    // The ten values stay in the same order as the argument list in fromDomainModel, so a field's
    // position is the same in both directions.
    return new WalletFastForwardOffer(
        model.getId(), 
        model.getUserId(), 
        model.getExpiresAt(), 
        model.getCreatedAt(), 
        model.getTotalAmount(), 
        model.getTotalFeeAmount(), 
        model.getTotalUserAmount(), 
        model.getEffectiveFeeRate(), 
        model.getCurrency(), 
        model.getOfferType()
    );
  }

  @Override
  public List<WalletFastForwardOffer> toDomainList(List<WalletFastForwardOfferDto> list) {
    // This mapper is passed to the shared default list logic, which gets its per-item conversion
    // from it.
    return DomainMapper.DefaultImpls.toDomainList(this, list);
  }

  @Override
  @Nullable
  public WalletFastForwardOfferDto fromDomainModel(@Nullable WalletFastForwardOffer domainModel) {
    // A null domain offer gives a null DTO.
    if( domainModel == null) {
      return null;
    }
    // The argument order must match the DTO constructor's parameter order, because the values are
    // matched by position, not by name.
    return new WalletFastForwardOfferDto(
        domainModel.getId(), 
        domainModel.getUserId(), 
        domainModel.getExpiresAt(), 
        domainModel.getCreatedAt(), 
        domainModel.getTotalAmount(), 
        domainModel.getTotalFeeAmount(), 
        domainModel.getTotalUserAmount(), 
        domainModel.getEffectiveFeeRate(), 
        domainModel.getCurrency(), 
        domainModel.getOfferType()
    );
  }

  @Override
  public List<WalletFastForwardOfferDto> fromDomainList(List<WalletFastForwardOffer> list) {
    return DomainMapper.DefaultImpls.fromDomainList(this, list);
  }
}

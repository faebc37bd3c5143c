/*
 * Converts Fast Forward active-offer data between the network DTO and the domain model, in both
 * directions. Each single-item method copies eleven values by position into the other type's
 * constructor and turns a null input into null. The two list methods add no logic of their own:
 * they pass this mapper and the list to DomainMapper's default implementation.
 */
package io.amuse.android.data.network.model.wallet.ffwd;

import androidx.annotation.Nullable;

import io.amuse.android.domain.DomainMapper;
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer;

import java.util.List;

import javax.inject.Inject;

public final class WalletFastForwardActiveOfferDtoMapper implements DomainMapper<WalletFastForwardActiveOffer, WalletFastForwardActiveOfferDto> {
  public static final int $stable = 0;

  @Inject
  public WalletFastForwardActiveOfferDtoMapper() {
  }

  @Nullable
  public WalletFastForwardActiveOffer toDomainModel(@Nullable WalletFastForwardActiveOfferDto model) {
    // A missing DTO yields no domain object, not an exception.
    if (model == null) {
      return null;
    }
    // The DTO's activer offer id fills the domain's first slot, which fromDomainModel reads back
    // as getId. The remaining amount and remaining percent take the last two slots, which
    // fromDomainModel reads through getRecoupAmount and getRecoupPercentage.
    return new WalletFastForwardActiveOffer(
        model.getActiverOfferId(),
        model.getRoyaltyAdvanceOfferId(),
        model.getUserId(),
        model.getStatus(),
        model.getAcceptedAt(),
        model.getAdvanceAmount(),
        model.getFeeAmount(),
        model.getTotal(),
        model.getCurrency(),
        model.getRemainingAmount(),
        model.getRemainingPercent()
    );
  }

  @Override
  public List<WalletFastForwardActiveOffer> toDomainList(List<WalletFastForwardActiveOfferDto> list) {
    // This mapper itself goes to the shared default, which is where its per-item conversion comes
    // from.
    return DomainMapper.DefaultImpls.toDomainList(this, list);
  }

  @Override
  @Nullable
  public WalletFastForwardActiveOfferDto fromDomainModel(@Nullable WalletFastForwardActiveOffer domainModel) {
    if (domainModel == null) {
      return null;
    }
    return new WalletFastForwardActiveOfferDto(
        domainModel.getId(),
        domainModel.getRoyaltyAdvanceOfferId(),
        domainModel.getUserId(),
        domainModel.getStatus(),
        domainModel.getAcceptedAt(),
        domainModel.getAdvanceAmount(),
        domainModel.getFeeAmount(),
        domainModel.getTotal(),
        domainModel.getCurrency(),
        domainModel.getRecoupAmount(),
        domainModel.getRecoupPercentage()
    );
  }

  @Override
  public List<WalletFastForwardActiveOfferDto> fromDomainList(List<WalletFastForwardActiveOffer> list) {
    return DomainMapper.DefaultImpls.fromDomainList(this, list);
  }
}

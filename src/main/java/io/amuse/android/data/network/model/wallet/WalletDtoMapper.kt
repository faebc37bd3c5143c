/*
 * Converts between the Wallet domain model and its network WalletDto in both directions. userId is
 * copied as is, while the transaction summary and the two royalty-advance fields are handed to the
 * three injected child mappers. The list methods run the single-item methods over each element
 * through mapOrEmpty, so the per-field rules live only in the two model methods.
 */
package io.amuse.android.data.network.model.wallet

import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardActiveOfferDtoMapper
import io.amuse.android.data.network.model.wallet.ffwd.WalletFastForwardOfferDtoMapper
import io.amuse.android.data.network.model.wallet.summary.WalletSummaryDtoMapper
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.utils.mapOrEmpty

/**
 * The caller supplies the three child mappers, and this class keeps no state of its own. A single
 * instance can therefore handle any number of conversions.
 */
class WalletDtoMapper(
    private val walletSummaryDtoMapper: WalletSummaryDtoMapper,
    private val fastForwardOfferDtoMapper: WalletFastForwardOfferDtoMapper,
    private val fastForwardActiveOfferDtoMapper: WalletFastForwardActiveOfferDtoMapper,
) : DomainMapper<Wallet, WalletDto> {
    override fun fromDomainList(modelList: List<Wallet>): List<WalletDto> = modelList.mapOrEmpty { fromDomainModel(it) }

    override fun fromDomainModel(model: Wallet): WalletDto = WalletDto(
        userId = model.userId,
        transactionSummary = walletSummaryDtoMapper.fromDomainModel(model.transactionSummary),
        royaltyAdvanceOffer = fastForwardOfferDtoMapper.fromDomainModel(model.royaltyAdvanceOffer),
        royaltyAdvanceActive = fastForwardActiveOfferDtoMapper.fromDomainModel(model.royaltyAdvanceActive)
    )

    override fun toDomainList(entityList: List<WalletDto>): List<Wallet> = entityList.mapOrEmpty { toDomainModel(it) }

    override fun toDomainModel(entity: WalletDto): Wallet = Wallet(
        userId = entity.userId,
        transactionSummary = walletSummaryDtoMapper.toDomainModel(entity.transactionSummary),
        royaltyAdvanceOffer = fastForwardOfferDtoMapper.toDomainModel(entity.royaltyAdvanceOffer),
        royaltyAdvanceActive = fastForwardActiveOfferDtoMapper.toDomainModel(entity.royaltyAdvanceActive)
    )
}

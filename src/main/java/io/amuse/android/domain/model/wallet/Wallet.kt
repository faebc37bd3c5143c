package io.amuse.android.domain.model.wallet

import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.model.wallet.summary.WalletSummary
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The user's wallet: the transaction summary and the royalty advance offered or taken.
 */
@Serializable
data class Wallet(
    val userId: Long,
    val transactionSummary: WalletSummary,
    val royaltyAdvanceOffer: WalletFastForwardOffer?,
    val royaltyAdvanceActive: WalletFastForwardActiveOffer?,
    @Serializable(with = InstantIso8601Serializer::class)
    val lastUpdated: Instant? = null,
    val country: String? = null,
)

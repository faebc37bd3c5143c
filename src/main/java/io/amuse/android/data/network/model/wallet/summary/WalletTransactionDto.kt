/*
 * A wallet transaction decoded from JSON with an ISO-8601 date. Every field has a default, so a
 * missing date becomes the decoding time and a missing total becomes 0.0. The cache row is built
 * through the domain model.
 */
package io.amuse.android.data.network.model.wallet.summary

import io.amuse.android.data.cache.entity.wallet.WalletTransactionEntity
import io.amuse.android.domain.model.wallet.summary.TransactionSourceType
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * One wallet transaction: a royalty payment or a withdrawal.
 */
@Serializable
data class WalletTransactionDto(
    @Serializable(with = InstantIso8601Serializer::class)
    val date: Instant = Clock.System.now(),
    val transactionType: String? = null,
    val transactionSourceType: TransactionSourceType? = null,
    val method: String? = null,
    val label: String? = null,
    val total: Double = 0.0,
) {
    fun toDomain(): WalletTransaction =
        WalletTransaction(
            date = date,
            transactionType = transactionType,
            transactionSourceType = transactionSourceType,
            method = method,
            label = label,
            total = total,
        )

    /**
     * Converts to the domain model first and reuses its toEntity, so both forms come from one
     * mapping. lastUpdatedRelation ties the row to a wallet fetch; WalletDto passes its
     * latestUpdated here.
     */
    fun toEntity(lastUpdatedRelation: Instant): WalletTransactionEntity =
        toDomain().toEntity(lastUpdatedRelation)
}

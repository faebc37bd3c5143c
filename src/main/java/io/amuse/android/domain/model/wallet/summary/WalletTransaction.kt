/*
 * Holds one wallet transaction as a serializable value with defaults. It turns that value into a
 * cache entity stamped with a time the caller supplies, and it can build a sample transaction with
 * random values.
 */
package io.amuse.android.domain.model.wallet.summary

import io.amuse.android.data.cache.entity.wallet.WalletTransactionEntity
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts missing keys. A missing date becomes the moment
 * of construction, and the date is written as ISO-8601 text.
 */
@Serializable
data class WalletTransaction(
    @Serializable(with = InstantIso8601Serializer::class)
    val date: Instant = Clock.System.now(),
    val transactionType: String? = null,
    val transactionSourceType: TransactionSourceType? = null,
    val method: String? = null,
    val label: String? = null,
    val total: Double = 0.0
) {
    /**
     * Copies each field unchanged and stores the caller's instant as latestUpdatedRelation.
     */
    fun toEntity(lastUpdatedRelation: Instant): WalletTransactionEntity {
        return WalletTransactionEntity(
            date = date,
            transactionType = transactionType,
            transactionSourceType = transactionSourceType,
            method = method,
            label = label,
            total = total,
            latestUpdatedRelation = lastUpdatedRelation
        )
    }

    companion object {
        /**
         * The date is 6000 seconds (100 minutes) before now. The total falls in [10.0, 100.0), and
         * type, source type and method stay null.
         */
        fun generateRandom(): WalletTransaction {
            return WalletTransaction(
                date = Clock.System.now().minus(6000.toDuration(DurationUnit.SECONDS)),
                transactionType = null,
                transactionSourceType = null,
                method = null,
                label = "Withdrawal - Hyperwallet",
                total = Random.nextDouble(10.0, 100.0)
            )
        }
    }
}

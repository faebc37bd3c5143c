/*
 * Serializable record of one user's transaction, with optional status, type, amount, timestamp and
 * attached deposits.
 */
package io.amuse.android.domain.model.transaction

import io.amuse.android.data.network.model.transactions.deposit.DepositDto
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The date is read and written as an ISO-8601 string, and deposits default to null when absent.
 */
@Serializable
data class Transaction(
    val id: Long,
    val userId: Long,
    val status: TransactionStatus?,
    val type: TransactionType?,
    val amount: String?,
    @Serializable(with = InstantIso8601Serializer::class) val date: Instant?,
    val deposits: ArrayList<DepositDto>? = null
)

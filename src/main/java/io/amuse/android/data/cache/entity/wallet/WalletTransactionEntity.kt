/*
 * Caches one wallet transaction and maps it to the domain or network model, copying the same six
 * fields.
 */
package io.amuse.android.data.cache.entity.wallet

import io.amuse.android.data.network.model.wallet.summary.WalletTransactionDto
import io.amuse.android.domain.model.wallet.summary.TransactionSourceType
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * When no date is given, it defaults to the current clock time at the moment the entity is built.
 */
data class WalletTransactionEntity(

    val transactionId: Long = 0L,

    val latestUpdatedRelation: Instant,

    val date: Instant = Clock.System.now(),

    val transactionType: String? = null,

    val transactionSourceType: TransactionSourceType? = null,

    val method: String? = null,

    val label: String? = null,

    val total: Double = 0.0
) {
    /**
     * transactionId and latestUpdatedRelation are not carried over.
     */
    fun toDomain() = WalletTransaction(
        date = date,
        transactionType = transactionType,
        transactionSourceType = transactionSourceType,
        method = method,
        label = label,
        total = total,
    )

    fun toDto() = WalletTransactionDto(
        date = date,
        transactionType = transactionType,
        transactionSourceType = transactionSourceType,
        method = method,
        label = label,
        total = total
    )
}

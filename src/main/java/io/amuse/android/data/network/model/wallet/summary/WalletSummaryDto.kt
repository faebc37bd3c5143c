/*
 * Holds a serialized wallet summary and converts it either to the domain model, including its
 * nested monthly royalties and transactions, or to a cache entity that keeps only the scalar
 * totals.
 */
package io.amuse.android.data.network.model.wallet.summary

import io.amuse.android.data.cache.entity.wallet.WalletSummaryEntity
import io.amuse.android.domain.model.wallet.summary.WalletSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any of these keys still decodes, with zero
 * amounts and empty lists.
 */
@Serializable
data class WalletSummaryDto(
    @SerialName("userId")
    val userId: Long = 0,
    @SerialName("balance")
    val balance: Double = 0.0,
    @SerialName("royaltyTotal")
    val royaltyTotal: Double = 0.0,
    @SerialName("withdrawalTotal")
    val withdrawalTotal: Double = 0.0,
    @SerialName("royaltiesMonthly")
    val royaltiesMonthly: List<WalletMonthlyRoyaltyDto> = listOf(),
    @SerialName("transactions")
    val transactions: List<WalletTransactionDto> = listOf(),
){
    fun toDomain(): WalletSummary {
        return WalletSummary(
            userId = userId,
            balance = balance,
            royaltyTotal =  royaltyTotal,
            withdrawalTotal = withdrawalTotal,
            royaltiesMonthly = royaltiesMonthly.map { it.toDomain() },
            transactions = transactions.map { it.toDomain() }
        )
    }

    /**
     * Monthly royalties and transactions are not passed, so this entity does not hold them.
     */
    fun toEntity(): WalletSummaryEntity {
        return WalletSummaryEntity(
            userId = userId,
            balance = balance,
            royaltyTotal = royaltyTotal,
            withdrawalTotal = withdrawalTotal
        )
    }
}

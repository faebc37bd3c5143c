/*
 * Models one network transaction whose status, type, amount and date may be null; the helpers
 * below treat a missing value as false.
 */
package io.amuse.android.data.network.model.transactions

import io.amuse.android.data.network.model.transactions.deposit.DepositDto
import io.amuse.android.domain.model.transaction.TransactionStatus
import io.amuse.android.domain.model.transaction.TransactionType
import java.util.Date

data class TransactionDto (
    val id: Long,
    val userId: Long,
    val status: TransactionStatus?,
    val type: TransactionType?,
    val amount: String?,
    val date: Date?,
    val deposits: ArrayList<DepositDto>? = null
) {
    /**
     * True only when deposits is non-null and holds at least one item.
     */
    fun hasDeposits() = !deposits.isNullOrEmpty()
    fun isDeposit() = type?.let { TransactionType.DEPOSIT == it } ?: false
    fun isPending() = status?.let { TransactionStatus.PENDING == it } ?: false
}

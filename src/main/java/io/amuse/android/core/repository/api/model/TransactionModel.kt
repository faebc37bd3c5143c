/*
 * Models one wallet transaction whose status and type may be null. Every flag below treats a null
 * status or type as false.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.util.UtilNumber

import java.util.Date

data class TransactionModel(
    val id: Long,
    val userId: Long,
    val status: TransactionStatus?,
    val type: TransactionType?,
    val amount: String?,
    val date: Date?,
    val deposits: ArrayList<DepositModel>? = null
) {
    /**
     * Parses the amount string through UtilNumber on every read, so nothing is cached.
     */
    val amount_2: Double
        get() = UtilNumber.formatStringToDouble(amount)

    /**
     * True only when the deposits list exists and holds at least one item.
     */
    fun hasDeposits(): Boolean = deposits.isNullOrEmpty().not()

    val isDeposit: Boolean
        get() = type != null && TransactionType.DEPOSIT == type

    val isWithdrawal: Boolean
        get() = type != null && TransactionType.WITHDRAWAL == type

    val isComplete: Boolean
        get() = status != null && TransactionStatus.COMPLETED == status

    val isPending: Boolean
        get() = status != null && TransactionStatus.PENDING == status
}

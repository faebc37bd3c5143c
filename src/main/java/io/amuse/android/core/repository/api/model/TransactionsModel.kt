/*
 * Wraps a wallet's balance strings and its transaction list, and derives low-balance, pending and
 * licensing flags from them. Each licensing check rescans the deposits of every deposit-type
 * transaction.
 */
package io.amuse.android.core.repository.api.model

import androidx.core.util.Pair

import io.amuse.android.util.UtilNumber

data class TransactionsModel(
    val id: Long,
    val balance: String?,
    val total: String,
    var transactions: ArrayList<TransactionModel> = ArrayList()
) {
    // Wallet Balance methods
    val balance_2: Double
        get() = UtilNumber.formatStringToDouble(balance)

    /**
     * The cutoff is strictly below 10, so 9.99 counts as low and exactly 10 does not.
     */
    val isLowBalance: Boolean
        get() = balance_2 < 10

    fun getTotal_2(): Double? {
        return UtilNumber.formatStringToDouble(total)
    }

    fun hasTransactions(): Boolean = transactions.isNullOrEmpty().not()

    fun hasLicensedTracks(): Boolean = licensedTracksCount > 0

    private val licensedTracksCount: Int
        get() = licensedTrackInfo.first!!

    private val unlicensedTrackCount: Int
        get() = licensedTrackInfo.second!!

    /**
     * Counts licensed against unlicensed deposits, skipping withdrawals and transactions with a
     * null type. It is recomputed on each access.
     */
    private val licensedTrackInfo: Pair<Int, Int>
        get() {
            var licensedCount = 0
            var unlicensedCount = 0
            if (hasTransactions()) {
                transactions.forEach { transaction ->
                    if (transaction.isDeposit && transaction.hasDeposits()) {
                        transaction.deposits?.forEach {
                            if (it.licensed) {
                                licensedCount++
                            } else {
                                unlicensedCount++
                            }
                        }
                    }
                }
            }
            return Pair(licensedCount, unlicensedCount)
        }

    fun isAllTracksLicensed(): Boolean {
        val count = licensedTrackInfo
        // Needs at least one licensed deposit and no unlicensed ones: counts (3, 0) give true,
        // while (3, 1) or (0, 0) give false.
        return count.first!! > 0 && count.second != null && count.second == 0
    }

    /**
     * Changes the list in place, so anyone holding this model sees the new entry.
     */
    fun addTransaction(transaction: TransactionModel) {
        transactions.add(transaction)
    }

    fun hasPendingTransaction(): Boolean {
        if (hasTransactions()) {
            return transactions.any { it.isPending }
        }
        return false
    }
}

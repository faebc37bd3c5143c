/*
 * Groups a balance and total with a mutable list of transactions.
 */
package io.amuse.android.data.network.model.transactions

data class TransactionsDto (
    val id: Long,
    val balance: String?,
    val total: String,
    var transactions: ArrayList<TransactionDto> = arrayListOf()
)

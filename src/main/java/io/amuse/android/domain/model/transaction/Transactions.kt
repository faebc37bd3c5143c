/*
 * Groups a balance and a total with a reassignable list of Transaction records that defaults to
 * empty.
 */
package io.amuse.android.domain.model.transaction

import kotlinx.serialization.Serializable

@Serializable
data class Transactions(
    val id: Long,
    val balance: String?,
    val total: String,
    var transactions: ArrayList<Transaction> = ArrayList(),
)

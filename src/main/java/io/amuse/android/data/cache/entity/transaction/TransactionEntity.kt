package io.amuse.android.data.cache.entity.transaction

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The older wallet snapshot (table transactions): the balance and total as the server formats
 * them, and the list of transactions as JSON text.
 */
@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey val id: Long,
    val balance: String?,
    val total: String,
    val transactions: String?,
)

package io.amuse.android.data.cache.entity.wallet.metadata

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * An id of 0 lets Room generate the key only if autoGenerate is set; here every insert with the
 * default uses id 0.
 */
@Entity(tableName = "wallet_metadata_sync_table")
data class WalletMetadataSyncEntity(
    @PrimaryKey
    val id: Long = 0,
    val syncedAt: Instant,
)

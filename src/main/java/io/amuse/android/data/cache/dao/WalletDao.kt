/*
 * Reads and writes the cached wallet in Room: the wallet row with its monthly royalties, their
 * releases and songs, and transactions, plus Hyperwallet payee and transfer methods and a separate
 * release metadata sync. deleteAllAndInsertWalletData and deleteAllAndInsertWalletMetadata each
 * clear some tables and then write a merged snapshot in one transaction. Monthly rows pass through
 * a private upsert: insert with IGNORE, and on conflict update the existing row, taking the
 * processed date of another row with the same start date but a different label.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.amuse.android.data.cache.entity.wallet.WalletEntity
import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntity
import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntityWithReleasesMerged
import io.amuse.android.data.cache.entity.wallet.WalletReleaseEntity
import io.amuse.android.data.cache.entity.wallet.WalletReleaseSongEntity
import io.amuse.android.data.cache.entity.wallet.WalletTransactionEntity
import io.amuse.android.data.cache.entity.wallet.WalletWithOffersMerged
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseAndSongsMerged
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseEntity
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSongEntity
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncAndReleasesMerged
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncEntity
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletPayeeEntity
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTransferMethodEntity
import kotlinx.datetime.Instant

@Dao
abstract class WalletDao {

    /**
     * The last metadata sync with its releases and their songs; null before the first sync.
     */
    @Transaction
    @Query("SELECT * FROM metadataSync")
    abstract suspend fun getReleasesMetadataSuspend(): WalletMetadataSyncAndReleasesMerged?

    @Query("DELETE FROM metadataSync")
    abstract suspend fun deleteSummary()

    /**
     * Cleared by the metadata replace together with the songs below; the sync row is not deleted
     * there, only inserted again with REPLACE.
     */
    @Query("DELETE FROM metadataReleases")
    abstract suspend fun deleteMetadataReleases()

    @Query("DELETE FROM metadataReleaseSongs")
    abstract suspend fun deleteMetadataReleaseSongs()

    /**
     * DISTINCT drops identical rows, and the transaction keeps the read consistent.
     */
    @Transaction
    @Query(
        """SELECT DISTINCT * FROM hyperwallettransfermethod
            """,
    )
    abstract suspend fun getTransferMethodsSuspend(): List<HyperwalletTransferMethodEntity>

    /**
     * REPLACE makes a second payee with an existing key overwrite the cached one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHyperwalletPayee(payeeItem: HyperwalletPayeeEntity)

    @Transaction
    @Query(
        """SELECT DISTINCT * FROM hyperwalletpayee
            """,
    )
    abstract suspend fun getHyperwalletPayeeSuspend(): HyperwalletPayeeEntity?

    @Transaction
    @Query(
        """SELECT DISTINCT * FROM wallet
            """,
    )
    /**
     * The merged result holds the wallet row, its months with releases and songs, and its
     * transactions; null when no wallet is cached.
     */
    abstract suspend fun getWalletSuspend(): WalletWithOffersMerged?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHyperwalletTransferMethods(hyperwalletTransferMethods: List<HyperwalletTransferMethodEntity>)

    /**
     * The month with this label and its releases; if several rows share the label, the first is
     * used.
     */
    @Transaction
    @Query("SELECT * FROM royaltiesMonthly WHERE label = :yearMonth")
    abstract suspend fun getReleasesForRoyalityMonthSuspend(
        yearMonth: String,
    ): WalletMonthlyRoyaltyEntityWithReleasesMerged?

    @Transaction
    open suspend fun deleteAllAndInsertWalletData(walletWrapper: WalletWithOffersMerged) {
        // Clears only the metadata sync and transaction tables; wallet, month, release and song
        // rows stay and are overwritten only where keys match, through REPLACE or the upsert.
        deleteAll()
        with(walletWrapper) {
            insertWallet(walletEntity)
            // Months are written before their releases and songs, and the upsert keeps an existing
            // month row rather than replacing it.
            upsertMonthlyRoyaltySuspend(
                royaltiesMonthly.map { it.walletMonthlyRoyaltyEntity },
            )
            // Releases of all months are flattened into one list, and the songs of all those
            // releases into another, so each table gets one batch insert.
            royaltiesMonthly.flatMap {
                it.releaseAndSongs
            }.apply {
                insertMonthlyRoyaltyWithReleases(
                    map { releaseAndSongsMerged -> releaseAndSongsMerged.walletReleaseEntity },
                )
                insertReleaseSongs(flatMap { walletReleaseAndSongMerged -> walletReleaseAndSongMerged.songReleases })
            }
            insertTransactions(transactions)
        }
    }

    @Transaction
    open suspend fun deleteAllAndInsertWalletMetadata(metadataWrapper: WalletMetadataSyncAndReleasesMerged) {
        // Releases and songs are cleared first so entries absent from the new sync disappear.
        deleteMetadataReleases()
        deleteMetadataReleaseSongs()
        with(metadataWrapper) {
            insertMetadataSync(syncEntity)
            releasesAndSongsMerged.run {
                insertMetadataRelease(map { it.metadataReleaseEntity })
                insertMetadataReleaseSongs(flatMap { it.songs })
            }
        }
    }

    // Rows that already exist are updated with the processed date of a reprocessed month, if there is one
    private suspend fun upsertMonthlyRoyaltySuspend(royaltyEntities: List<WalletMonthlyRoyaltyEntity>) {
        // Example: an incoming month labelled L with start date S conflicts, so the insert returns
        // -1; if another row has start date S and a label other than L, its processed date goes
        // into the update, otherwise the incoming processed date is kept. Newly inserted rows are
        // left as given.
        royaltyEntities.forEach { royaltyEntity ->
            royaltyEntity
                .let { insertIgnoreMonthlyRoyaltySuspend(it) to it }
                .takeIf { (inserted, _) -> inserted == -1L }
                ?.second
                ?.let {
                    updateMonthlyRoyaltySuspend(
                        it.copy(
                            processedDate =
                                getReprocessedDate(
                                    it.startDate,
                                    royaltyEntity.label,
                                ) ?: it.processedDate,
                        ),
                    )
                }
        }
    }

    /**
     * Deletes the metadata sync rows and the transactions, nothing else; runs first in
     * deleteAllAndInsertWalletData.
     */
    suspend fun deleteAll() {
        deleteSummary()
        deleteTransactions()
    }

    /**
     * Returns the new row id, or -1 when a conflict makes SQLite skip the row, which is what the
     * upsert tests for.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertIgnoreMonthlyRoyaltySuspend(royaltyEntity: WalletMonthlyRoyaltyEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateMonthlyRoyaltySuspend(royaltyEntity: WalletMonthlyRoyaltyEntity)

    /**
     * Finds a row for the same month start under a different label; with several matches Room
     * returns the first, with none it returns null.
     */
    @Query("SELECT processedDate FROM royaltiesMonthly WHERE startDate =:startDate AND label <>:label")
    abstract suspend fun getReprocessedDate(startDate: Instant, label: String): Instant?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertReplaceMonthlyRoyaltySuspend(royaltyEntity: WalletMonthlyRoyaltyEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertWallet(wallet: WalletEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTransactions(transactions: List<WalletTransactionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertReleaseSongs(songs: List<WalletReleaseSongEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMonthlyRoyaltyWithReleases(releases: List<WalletReleaseEntity>)

    @Query("DELETE FROM wallettransaction")
    abstract suspend fun deleteTransactions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMetadataSync(syncEntityEntity: WalletMetadataSyncEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMetadataRelease(releases: List<WalletMetadataReleaseEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMetadataReleaseSongs(songs: List<WalletMetadataSongEntity>)
}

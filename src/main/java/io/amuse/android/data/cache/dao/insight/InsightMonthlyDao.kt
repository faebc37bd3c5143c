package io.amuse.android.data.cache.dao.insight

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.dao.BaseDao
import io.amuse.android.data.cache.entity.insight.INSIGHT_MONTHLY_TABLE_NAME
import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity

import java.time.Instant

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for per-month insight rows keyed by artistId, store, country and isrc.
 */
@Dao
abstract class InsightMonthlyDao : BaseDao<InsightMonthlyEntity>() {

    /**
     * A null isrc or upc switches that filter off; a given one is matched with LIKE, so % and _
     * act as wildcards.
     */
    @Query(
        """SELECT * FROM $INSIGHT_MONTHLY_TABLE_NAME WHERE artistId = :artistId AND (:isrc IS NULL OR isrc LIKE :isrc) AND (:releaseUpc IS NULL OR upc LIKE :releaseUpc)"""
    )
    abstract fun getMonthliesFromArtist(
        artistId: Long,
        isrc: String? = null,
        releaseUpc: String? = null
    ): Flow<List<InsightMonthlyEntity>>

    /**
     * A null store, isrc or upc switches that filter off; a given one is matched with LIKE. Both
     * date bounds are inclusive.
     */
    @Query(
        """SELECT * FROM $INSIGHT_MONTHLY_TABLE_NAME WHERE artistId = :artistId AND (:storeName IS NULL OR dsp LIKE :storeName) AND (:isrc IS NULL OR isrc LIKE :isrc) AND (:releaseUpc IS NULL OR upc LIKE :releaseUpc) AND date BETWEEN :startDate AND :endDate"""
    )
    abstract fun getMonthsFromArtistAndDate(
        artistId: Long,
        storeName: String?,
        isrc: String? = null,
        releaseUpc: String? = null,
        startDate: Instant,
        endDate: Instant
    ): Flow<List<InsightMonthlyEntity>>

    /**
     * MAX over no matching rows yields SQL NULL, so this returns null when nothing is cached for
     * the key.
     */
    @Query("""SELECT MAX(date) as value FROM $INSIGHT_MONTHLY_TABLE_NAME WHERE artistId = :artistId AND (:isrc IS NULL OR isrc LIKE :isrc) AND (:upc IS NULL OR upc LIKE :upc)""")
    abstract fun getLatestDayWeHaveHistoryFor(artistId: Long, isrc: String? = null, upc: String? = null): Instant?

    @Query("""SELECT MIN(date) as value FROM $INSIGHT_MONTHLY_TABLE_NAME WHERE artistId = :artistId AND (:isrc IS NULL OR isrc LIKE :isrc) AND (:upc IS NULL OR upc LIKE :upc)""")
    abstract fun getEarliestDayWeHaveHistoryFor(artistId: Long, isrc: String? = null, upc: String? = null): Instant?

}

package io.amuse.android.data.cache.dao.insight

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.dao.BaseDao
import io.amuse.android.data.cache.entity.insight.INSIGHT_MONTHLY_TABLE_NAME
import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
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
    ): Flow<List<InsightDailyEntity>>

    /**
     * A null store drops the store filter. Month bounds are inclusive, and rows come newest month
     * first.
     */
    @Query(
        """SELECT * FROM $INSIGHT_MONTHLY_TABLE_NAME WHERE artistId = :artistId AND (:store IS NULL OR store = :store) AND country = :country AND isrc = :isrc AND month >= :startDate AND month <= :endDate ORDER BY month DESC"""
    )
    abstract fun getMonthsFromArtistAndDate(
        artistId: Long,
        store: String? = null,
        country: String = "",
        isrc: String = "",
        startDate: Instant,
        endDate: Instant
    ): Flow<List<InsightMonthlyEntity>>

    /**
     * Returns null when no month is cached for the key, because MAX over no rows is NULL.
     */
    @Query("""SELECT MAX(month) FROM $INSIGHT_MONTHLY_TABLE_NAME WHERE artistId = :artistId AND store = :store AND country = :country""")
    abstract fun getLatestDayWeHaveHistoryFor(artistId: Long, store: String = "", country: String = ""): Instant?

    @Query("""SELECT MIN(month) FROM $INSIGHT_MONTHLY_TABLE_NAME WHERE artistId = :artistId AND store = :store AND country = :country""")
    abstract fun getEarliestDayWeHaveHistoryFor(artistId: Long, store: String = "", country: String = ""): Instant?


}

package io.amuse.android.data.cache.dao.insight

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.dao.BaseDao
import io.amuse.android.data.cache.entity.insight.INSIGHT_DAILY_TABLE_NAME
import io.amuse.android.data.cache.entity.insight.InsightDailyEntity

import java.time.Instant

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for per-day insight rows keyed by artistId, store, country and isrc.
 */
@Dao
abstract class InsightDailyDao : BaseDao<InsightDailyEntity>() {

    /**
     * A null isrc or upc switches that filter off; a given one is matched with LIKE, so % and _
     * act as wildcards.
     */
    @Query(
        """SELECT * FROM $INSIGHT_DAILY_TABLE_NAME WHERE artistId = :artistId AND (:isrc IS NULL OR isrc LIKE :isrc) AND (:releaseUpc IS NULL OR upc LIKE :releaseUpc)"""
    )
    abstract fun getDailiesFromArtist(
        artistId: Long,
        isrc: String? = null,
        releaseUpc: String? = null
    ): Flow<List<InsightDailyEntity>>

    /**
     * A null store drops the store filter and includes every store. Both date bounds are
     * inclusive, and rows come newest first.
     */
    @Query(
        """SELECT * FROM $INSIGHT_DAILY_TABLE_NAME WHERE artistId = :artistId AND (:store IS NULL OR store = :store) AND country = :country AND isrc = :isrc AND timestamp >= :startDate AND timestamp <= :endDate ORDER BY timestamp DESC"""
    )
    abstract fun getDailiesFromArtistAndDate(
        artistId: Long,
        store: String? = null,
        country: String = "",
        isrc: String = "",
        startDate: Instant,
        endDate: Instant
    ): Flow<List<InsightDailyEntity>>

    /**
     * MAX over no matching rows yields SQL NULL, so this returns null when nothing is cached for
     * the key.
     */
    @Query("""SELECT MAX(timestamp) FROM $INSIGHT_DAILY_TABLE_NAME WHERE artistId = :artistId AND store = :store AND country = :country""")
    abstract fun getLatestDayWeHaveHistoryFor(artistId: Long, store: String = "", country: String = ""): Instant?


}

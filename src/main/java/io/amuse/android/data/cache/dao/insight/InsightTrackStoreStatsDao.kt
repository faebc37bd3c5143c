package io.amuse.android.data.cache.dao.insight

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.dao.BaseDao
import io.amuse.android.data.cache.entity.insight.INSIGHT_TRACK_STORE_STATS_TABLE_NAME
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for per-track store statistics.
 */
@Dao
abstract class InsightTrackStoreStatsDao : BaseDao<TrackStoreStatsEntity>() {

    /**
     * A null isrc or upc skips that filter, so only artistId constrains the rows; GROUP BY isrc
     * keeps one row per isrc across all stores.
     */
    @Query(
        """SELECT * FROM $INSIGHT_TRACK_STORE_STATS_TABLE_NAME WHERE artistId = :artistId AND (:isrc IS NULL OR isrc = :isrc) AND (:upc IS NULL OR upc = :upc) GROUP BY isrc"""
    )
    abstract fun getTracksForArtistDistinctIsrcFlow(
        artistId: Long,
        isrc: String? = null,
        upc: String? = null
    ): Flow<List<TrackStoreStatsEntity>>

}

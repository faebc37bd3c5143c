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
     * LIKE lets '%' and '_' act as wildcards, and NOCASE ignores ASCII case. A null store or
     * country never matches, so no isrc is emitted.
     */
    @Query(
        """SELECT DISTINCT isrc FROM $INSIGHT_TRACK_STORE_STATS_TABLE_NAME WHERE artistId = :artistId AND store LIKE :store COLLATE NOCASE AND country LIKE :country COLLATE NOCASE"""
    )
    abstract fun getTracksForArtistDistinctIsrcFlow(
        artistId: Long,
        store: String? = null,
        country: String? = null
    ): Flow<List<String>>

}

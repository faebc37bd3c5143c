/*
 * Room DAO that reads cached per-country insight rows for one artist as flows, each re-running its
 * query when the table changes; every filter uses exact equality rather than LIKE.
 */
package io.amuse.android.data.cache.dao.insight

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.dao.BaseDao
import io.amuse.android.data.cache.entity.insight.INSIGHT_COUNTRY_TABLE_NAME
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity

import kotlinx.coroutines.flow.Flow

@Dao
abstract class InsightCountryDao : BaseDao<InsightCountryEntity>() {

    @Query(
        """SELECT * FROM $INSIGHT_COUNTRY_TABLE_NAME WHERE artistId = :artistId AND store = :store AND country = :country"""
    )
    /**
     * Store and country default to empty strings and are compared with =, so callers get rows only
     * by passing the exact stored values.
     */
    abstract fun getCountriesForArtist(artistId: Long, store: String = "", country: String = ""): Flow<List<InsightCountryEntity>>

    @Query(
        """SELECT * FROM $INSIGHT_COUNTRY_TABLE_NAME WHERE artistId = :artistId AND isrc = :isrc AND store = :store"""
    )
    abstract fun getCountriesForArtistAndIsrc(artistId: Long, isrc: String, store: String): Flow<List<InsightCountryEntity>>


    @Query(
        """SELECT * FROM $INSIGHT_COUNTRY_TABLE_NAME WHERE artistId = :artistId AND upc = :upc"""
    )
    abstract fun getCountriesForArtistAndUpc(artistId: Long, upc: String): Flow<List<InsightCountryEntity>>
}

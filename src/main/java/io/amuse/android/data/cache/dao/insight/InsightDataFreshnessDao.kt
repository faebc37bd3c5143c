/*
 * Room DAO over a freshness table keyed by store, artist and country, holding for each insight
 * kind (releases, tracks, playlists, countries, daily, monthly) a refreshedAt time and a refresh
 * sync request time. Plain getters return the stored value once, or null when no row matches; the
 * request-time queries and tracksRefreshedAtFlow return flows that re-emit on any table change.
 * The update queries only rewrite a column of an existing row and never create one, so the row
 * must already be present, for instance inserted through the inherited BaseDao methods. Every
 * query except releasesRefreshedAt, releasesRefreshSyncRequestAt and tracksRefreshedAtFlow also
 * matches country with =.
 */
package io.amuse.android.data.cache.dao.insight

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.dao.BaseDao
import io.amuse.android.data.cache.entity.insight.INSIGHT_DATA_FRESHNESS_TABLE_NAME
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity

import kotlinx.coroutines.flow.Flow

@Dao
abstract class InsightDataFreshnessDao : BaseDao<InsightDataFreshnessEntity>() {

    @Query(
        """
        SELECT * FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country
        """
    )
    /**
     * Country defaults to null, and country = NULL is never true in SQL, so a call without a
     * country finds no row and returns null; pass the stored country to get the entity.
     */
    abstract fun getFreshnessFor(store: String, artistId: Long, country: String? = null): InsightDataFreshnessEntity?

    @Query(
        """
        SELECT releasesRefreshedAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId
        """
    )
    /**
     * There is no country filter, so when the store and artist have rows for several countries,
     * Room reads the first row the query yields, and the query sets no order.
     */
    abstract fun releasesRefreshedAt(store: String, artistId: Long): Long?

    @Query(
        """
        SELECT releasesRefreshSyncRequestAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId
        """
    )
    /**
     * Emits the request time again whenever the table changes, and emits null while no row
     * matches.
     */
    abstract fun releasesRefreshSyncRequestAt(store: String, artistId: Long): Flow<Long?>

    @Query(
        """
        UPDATE $INSIGHT_DATA_FRESHNESS_TABLE_NAME SET releasesRefreshedAt = :refreshedAt WHERE store = :store AND artistId = :artistId AND country = :country
        """
    )
    /**
     * Unlike the two releases reads, this update also filters on country, so with the default null
     * it changes no row.
     */
    abstract fun updateReleasesRefreshedAt(store: String, artistId: Long, refreshedAt: Long, country: String? = null)

    @Query(
        """SELECT tracksRefreshedAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun tracksRefreshedAt(store: String, artistId: Long, country: String? = null): Long?

    @Query(
        """SELECT tracksRefreshedAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId"""
    )
    /**
     * This is the country-free counterpart of tracksRefreshedAt, observed as a flow; with several
     * country rows it follows whichever row comes first.
     */
    abstract fun tracksRefreshedAtFlow(store: String, artistId: Long): Flow<Long?>

    @Query(
        """SELECT tracksRefreshSyncRequestAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun tracksRefreshSyncRequestAt(store: String, artistId: Long, country: String? = null): Flow<Long?>

    @Query(
        """
        UPDATE $INSIGHT_DATA_FRESHNESS_TABLE_NAME SET tracksRefreshedAt = :refreshedAt WHERE store = :store AND artistId = :artistId AND country = :country
        """
    )
    /**
     * Only rewrites tracksRefreshedAt on a matching row; no row is inserted, so an update made
     * before the row exists is dropped without an error.
     */
    abstract fun updateTracksRefreshedAt(store: String, artistId: Long, refreshedAt: Long, country: String? = null)

    @Query(
        """SELECT playlistsRefreshedAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun playlistRefreshedAt(store: String, artistId: Long, country: String? = null): Long?

    @Query(
        """
        UPDATE $INSIGHT_DATA_FRESHNESS_TABLE_NAME SET playlistsRefreshedAt = :refreshedAt WHERE store = :store AND artistId = :artistId AND country = :country
        """
    )
    abstract fun updatePlaylistRefreshedAt(store: String, artistId: Long, refreshedAt: Long, country: String? = null)

    @Query(
        """SELECT playlistsRefreshSyncRequestAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun playlistsRefreshSyncRequestAt(store: String, artistId: Long, country: String? = null): Flow<Long?>

    @Query(
        """SELECT countriesRefreshedAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun countriesRefreshedAt(
        store: String,
        artistId: Long,
        country: String? = null
    ): Long?

    @Query(
        """SELECT countriesRefreshSyncRequestAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    /**
     * Emits null when no row matches, like the other request-time flows.
     */
    abstract fun countriesRefreshSyncRequestAt(
        store: String,
        artistId: Long,
        country: String? = null
    ): Flow<Long?>

    @Query(
        """
        UPDATE $INSIGHT_DATA_FRESHNESS_TABLE_NAME SET countriesRefreshedAt = :refreshedAt WHERE store = :store AND artistId = :artistId AND country = :country
        """
    )
    abstract fun updateCountriesRefreshedAt(store: String, artistId: Long, refreshedAt: Long, country: String? = null)

    @Query(
        """SELECT dailyRefreshedAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun dailyRefreshedAt(store: String, artistId: Long, country: String? = null): Long?

    @Query(
        """SELECT dailyRefreshSyncRequestAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun dailyRefreshSyncRequestAt(store: String, artistId: Long, country: String? = null): Flow<Long?>

    @Query(
        """
        UPDATE $INSIGHT_DATA_FRESHNESS_TABLE_NAME SET dailyRefreshedAt = :refreshedAt WHERE store = :store AND artistId = :artistId AND country = :country
        """
    )
    /**
     * Uses the same key columns that dailyRefreshedAt reads, so a value written here is read back
     * only with the same store, artist and country.
     */
    abstract fun updateDailyRefreshedAt(store: String, artistId: Long, refreshedAt: Long, country: String? = null)

    @Query(
        """SELECT monthlyRefreshedAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun monthlyRefreshedAt(store: String, artistId: Long, country: String? = null): Long?

    @Query(
        """SELECT monthlyRefreshSyncRequestAt FROM $INSIGHT_DATA_FRESHNESS_TABLE_NAME WHERE store = :store AND artistId = :artistId AND country = :country"""
    )
    abstract fun monthlyRefreshSyncRequestAt(store: String, artistId: Long, country: String? = null): Flow<Long?>

    @Query(
        """
        UPDATE $INSIGHT_DATA_FRESHNESS_TABLE_NAME SET monthlyRefreshedAt = :refreshedAt WHERE store = :store AND artistId = :artistId AND country = :country
        """
    )
    /**
     * Mirrors the daily pair for the monthly column; a null country here too matches nothing and
     * leaves the table unchanged.
     */
    abstract fun updateMonthlyRefreshedAt(store: String, artistId: Long, refreshedAt: Long, country: String? = null)

}

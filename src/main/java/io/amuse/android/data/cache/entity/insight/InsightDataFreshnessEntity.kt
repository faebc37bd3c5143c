/*
 * Room table row that tracks, under a String id, when a refresh was requested and when it finished
 * for an artist's tracks, releases, playlists, countries, daily and monthly insights.
 */
package io.amuse.android.data.cache.entity.insight

import androidx.room.Entity
import androidx.room.PrimaryKey

const val INSIGHT_DATA_FRESHNESS_TABLE_NAME = "insight_data_freshness"

@Entity(tableName = INSIGHT_DATA_FRESHNESS_TABLE_NAME)
data class InsightDataFreshnessEntity(
    @PrimaryKey val id: String,
    val name: String,
    val artistId: Long,
    val tracksRefreshSyncRequestAt: Long,
    val tracksRefreshedAt: Long,
    val releasesRefreshSyncRequestAt: Long,
    val releasesRefreshCompletedAt: Long,
    val playlistsRefreshSyncRequestAt: Long,
    val playlistsRefreshedAt: Long,
    val countriesRefreshSyncRequestAt: Long,
    val countriesRefreshedAt: Long,
    val dailyRefreshSyncRequestAt: Long,
    val dailyRefreshedAt: Long,
    val monthlyRefreshSyncRequestAt: Long,
    val monthlyRefreshedAt: Long
)

/*
 * Room queries for the preferences table, read as a single row through LIMIT 1.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import io.amuse.android.data.cache.entity.preference.PreferenceEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PreferenceDao : BaseDao<PreferenceEntity>() {

    @Query("SELECT * FROM preferences LIMIT 1")
    abstract fun getPreferences(): PreferenceEntity?

    @Query("SELECT COUNT(id) > 0 FROM preferences")
    abstract fun hasPreferences(): Boolean

    /**
     * With no row, both current artist id queries give null.
     */
    @Query("SELECT currentArtistId FROM preferences LIMIT 1")
    abstract fun getCurrentArtistId(): Long?

    @Query("SELECT currentArtistId FROM preferences LIMIT 1")
    abstract fun getCurrentArtistIdFlow(): Flow<Long?>
}

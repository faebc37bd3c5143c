/*
 * Holds the app preferences in amuse_preferences, which can be read blocking, as a live Observable
 * or as a single column, and written by insert or update.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.amuse.android.core.repository.room.entity.PreferenceEntity
import io.reactivex.Observable

@Dao
interface PreferenceDao {

    /**
     * Returns null when the table has no row; with several rows, Room returns the first one the
     * query yields.
     */
    @Query("SELECT * from amuse_preferences")
    fun getPreferences(): PreferenceEntity?

    @Query("SELECT * from amuse_preferences")
    fun getPreferencesObservable(): Observable<PreferenceEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(preference: PreferenceEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(preference: PreferenceEntity)

    @Query("SELECT COUNT(id) FROM amuse_preferences")
    fun getCount(): Int

    /**
     * Null when no row exists or when the stored column is null.
     */
    @Query("SELECT current_artist_id FROM amuse_preferences limit 1")
    fun getCurrentArtistId(): Long?
}

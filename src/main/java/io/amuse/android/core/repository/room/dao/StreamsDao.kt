/*
 * Keeps streams overview rows in amuse_streams; get reads only the row whose artist_id is 0,
 * insert overwrites a row with the same primary key, and deleteAll clears every row.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.StreamsOverviewEntity
import io.reactivex.Single

@Dao
interface StreamsDao {

    @Query("SELECT * FROM amuse_streams WHERE `artist_id` = 0")
    fun get(): Single<StreamsOverviewEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(streams: StreamsOverviewEntity)

    @Query("DELETE FROM amuse_streams")
    fun deleteAll()
}

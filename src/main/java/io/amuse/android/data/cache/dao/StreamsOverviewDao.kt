/*
 * Room access to the streams_overview table, which is written with insert, cleared with deleteAll
 * and read back through an RxJava Single.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.amuse.android.data.cache.entity.streams_overview.StreamsOverviewEntity
import io.reactivex.Single

@Dao
interface StreamsOverviewDao {
    @Insert
    fun insert(entity: StreamsOverviewEntity)

    @Query("DELETE FROM streams_overview")
    fun deleteAll()

    /**
     * Reads the cached entity, and the Single fails with an error if the table is empty.
     */
    @Query("SELECT * FROM streams_overview")
    fun get(): Single<StreamsOverviewEntity>
}

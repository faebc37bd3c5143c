/*
 * Room access to track_streams_overview, which stores rows and fetches one by its isrc primary key
 * through an RxJava Single.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.amuse.android.data.cache.entity.track_streams_overview.TrackStreamsOverviewEntity
import io.reactivex.Single

@Dao
interface TrackStreamsOverviewDao {
    @Insert
    fun insert(entity: TrackStreamsOverviewEntity)

    /**
     * With no matching isrc, the Single fails with an error instead of emitting null.
     */
    @Query("SELECT * FROM track_streams_overview where isrc = :id")
    fun getById(id: String): Single<TrackStreamsOverviewEntity>
}

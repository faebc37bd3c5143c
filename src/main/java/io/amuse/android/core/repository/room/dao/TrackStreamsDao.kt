package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.TrackStreamsOverviewEntity
import io.reactivex.Single

/**
 * Caches per-track stream overviews in amuse_track_streams, keyed by a String id; getById reads
 * one through a Single and insert overwrites any row with the same key.
 */
@Dao
interface TrackStreamsDao {

    @Query("SELECT * FROM amuse_track_streams WHERE `id` = :id")
    fun getById(id: String): Single<TrackStreamsOverviewEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(trackStreams: TrackStreamsOverviewEntity)
}

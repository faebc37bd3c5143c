/*
 * Keeps split entries in amuse_release_split_entries; reads and deletes are scoped by release_id,
 * so one release's splits can be cleared and rewritten without touching another's.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.ReleaseSplitEntity
import io.reactivex.Single

@Dao
interface ReleaseSplitsDao {

    @Query("SELECT * from amuse_release_split_entries WHERE release_id=:releaseId")
    fun getReleaseSplits(releaseId: Long): Single<List<ReleaseSplitEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(releaseSplits: List<ReleaseSplitEntity>)

    @Query("DELETE FROM amuse_release_split_entries WHERE release_id=:releaseId")
    fun deleteReleaseSplits(releaseId: Long)
}

/*
 * Stores releases in amuse_releases and their tracks through insertTracks, and reads them either
 * as plain ReleaseEntity rows or as ReleaseEntityMerged values that carry a release with its
 * tracks. The two default methods wrap insert and insertTracks in one transaction, so a release
 * and its tracks are written together or not at all. insertCleanReleases swaps the whole release
 * table in one step.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.core.repository.room.entity.ReleaseEntity
import io.amuse.android.core.repository.room.entity.ReleaseEntityMerged
import io.amuse.android.core.repository.room.entity.TrackEntity
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ReleaseDao {

    @Query("SELECT * FROM amuse_releases where $findAllReleasesWhereStatement")
    @Transaction
    fun getAllReleasesMerged(): Single<List<ReleaseEntityMerged>>

    @Query("SELECT * FROM amuse_releases ORDER by `id` DESC")
    fun getReleasesObservable(): Observable<List<ReleaseEntity>>

    @Query("SELECT * FROM amuse_releases ORDER by `id` DESC")
    fun getReleasesNonObservable(): List<ReleaseEntity>

    @Query("SELECT * FROM amuse_releases where `id`=:id")
    fun getById(id: Long): ReleaseEntity?

    @Query(
        "SELECT count(amuse_releases.id) FROM amuse_releases where release_status in (2, 5) " +
            "and release_type in (0, 1, 3)"
    )
    /**
     * Counts only releases whose stored release_status and release_type integers fall in the
     * listed sets.
     */
    fun getReleasesReleasedOnStoresCount(): Int

    /**
     * With no release of this id, Room's Single signals an EmptyResultSetException error rather
     * than emitting null.
     */
    @Query("SELECT * FROM amuse_releases where `id`=:releaseId")
    @Transaction
    fun getReleaseEntityMerged(releaseId: Long): Single<ReleaseEntityMerged?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(release: ReleaseEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTracks(tracks: List<TrackEntity>): List<Long>

    @Delete
    fun delete(release: ReleaseEntity)

    @Transaction
    fun insertCleanReleases(entities: List<ReleaseEntityMerged>) {
        deleteAll()
        entities.forEach {
            insert(it.release)
            insertTracks(it.tracks)
        }
    }

    // True when the release id and every track were written
    @Transaction
    fun insertReleaseEntityMerged(entities: ReleaseEntityMerged): Boolean {
        // insert returns the SQLite row id, so the check passes when that row id equals the
        // release id; for example id 7 returned for release 7, and 3 ids returned for 3 tracks,
        // gives true.
        val insertedId = insert(entities.release)
        val insertedTracksIds = insertTracks(entities.tracks)
        return insertedId == entities.release.id &&
            insertedTracksIds.size == entities.tracks.size
    }

    @Query("DELETE FROM amuse_releases")
    fun deleteAll()
}

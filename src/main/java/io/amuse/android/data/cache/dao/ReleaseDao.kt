/*
 * Room access for the release cache. It reads releases merged with their tracks as a Flow, a list,
 * or one release by id, and lists come ordered by releaseDate, ascending. Writes store a release
 * row and its track rows in the same transaction. insertCleanReleases empties the release table
 * before a full reload.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.release.ReleaseEntity
import io.amuse.android.data.cache.entity.release.ReleaseEntityMerged
import io.amuse.android.data.cache.entity.track.TrackEntity
import io.amuse.android.domain.model.release.ReleaseStatus
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ReleaseDao : BaseDao<ReleaseEntity>() {
	@Transaction
	@Query("SELECT * FROM ReleaseEntity ORDER BY releaseDate ASC")
	abstract fun getReleasesMergedFlow(): Flow<List<ReleaseEntityMerged>>

	@Transaction
	@Query("SELECT * FROM ReleaseEntity ORDER BY releaseDate ASC")
	abstract suspend fun getReleasesMergedSuspend(): List<ReleaseEntityMerged?>

	@Transaction
	@Query("SELECT * FROM ReleaseEntity where ReleaseEntity.id = :id")
	abstract suspend fun getReleaseMergedSuspend(id: Long): ReleaseEntityMerged?

	@Transaction
	open suspend fun insertReleaseEntityMerged(releaseEntityMerged: ReleaseEntityMerged): Boolean {
		// The row id returned for the release is compared below with the entity's own id.
		val releaseId = insertAndReturnValue(releaseEntityMerged.release)
		val tracksIdList = insertTracks(releaseEntityMerged.tracks)
		// The result is true only if the stored row id equals the release id and one id came back
		// per track. For example, release 42 stored as 42 with 3 tracks giving 3 ids returns true.
		// A false result does not roll anything back.
		return releaseId == releaseEntityMerged.release.id &&
				tracksIdList.size == releaseEntityMerged.tracks.size
	}

	/**
	 * REPLACE overwrites tracks that share a primary key. The list of ids has one entry per
	 * written track.
	 */
	@Transaction
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertTracks(trackEntityList: List<TrackEntity?>?): List<Long?>

	@Transaction
	@Query("DELETE FROM ReleaseEntity where id = :releaseId")
	abstract fun deleteReleaseById(releaseId: Long)

	@Transaction
	open suspend fun insertCleanReleases(
		releaseEntityMergedList: MutableList<ReleaseEntityMerged>,
	) {
		// Only ReleaseEntity is cleared explicitly. Each release is then written before its own
		// tracks, one release at a time.
		deleteAll()
		releaseEntityMergedList.forEach {
			insertAndReturnValue(it.release)
			insertTracks(it.tracks)
		}
	}

	@Transaction
	@Query("DELETE FROM ReleaseEntity")
	abstract suspend fun deleteAll()

	/**
	 * This blocking count must be called off the main thread.
	 */
	@Query("SELECT COUNT(*) FROM ReleaseEntity where status = :status")
	abstract fun getReleasesWithAStatusCount(status: ReleaseStatus): Int

	fun getReleasesReleasedOnStoresCount(): Int {
		return getReleasesWithAStatusCount(ReleaseStatus.RELEASED)
	}
}

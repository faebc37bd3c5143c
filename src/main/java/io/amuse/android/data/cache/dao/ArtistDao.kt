/*
 * Room queries for cached artists, offered as a Flow, a suspend call, a blocking call, and RxJava
 * Maybe or Single. Every list query sorts by position, ascending. A transactional wipe-and-replace
 * refreshes the whole table.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ArtistDao : BaseDao<ArtistEntity>() {
	@Query("SELECT * FROM ArtistEntity ORDER BY position ASC")
	abstract fun getArtistsFlow(): Flow<List<ArtistEntity>?>

	@Query("SELECT * FROM ArtistEntity ORDER BY position ASC")
	abstract suspend fun getArtistsSuspend(): List<ArtistEntity?>?

	@Query("SELECT * FROM ArtistEntity ORDER BY position ASC")
	abstract fun getArtistsNonObservable(): List<ArtistEntity?>?

	open fun getArtists(): Maybe<List<ArtistEntity>> =
		Maybe.fromCallable { getArtistsNonObservable()?.filterNotNull() }

	/**
	 * Room re-queries whenever anything in the ArtistEntity table changes, not only when this id's
	 * row changes.
	 */
	@Query("SELECT * FROM ArtistEntity WHERE id == :id")
	abstract fun getArtistByIdFlow(id: Long): Flow<ArtistEntity>?

	@Query("SELECT * FROM ArtistEntity WHERE id == :id")
	abstract fun getArtistById(id: Long): ArtistEntity?

	@Transaction
	open fun deleteAllAndInsert(data: MutableList<ArtistEntity>) {
		// This runs as one transaction, so observers of getArtistsFlow get the new list after
		// commit rather than the empty table in between.
		deleteAll()
		insert(data)
	}

	@Query("DELETE FROM ArtistEntity")
	abstract fun deleteAll()

	/**
	 * Counts non-null ids. The lowercase table name still resolves because SQLite table names are
	 * case-insensitive.
	 */
	@Query("SELECT COUNT(id) FROM artistentity")
	abstract fun getCount(): Single<Int>
}

/*
 * Room access for cached genres. It offers a Flow of genres, each with its subgenres, and a
 * transactional refresh that writes genres and subgenres together.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.genre.GenreEntity
import io.amuse.android.data.cache.entity.genre.GenreWithSubgenresEntity
import io.amuse.android.data.cache.entity.genre.SubgenreEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class GenreDao : BaseDao<GenreEntity>() {
	@Transaction
	@Query("SELECT * FROM GenreEntity")
	abstract fun getGenresFlow(): Flow<List<GenreWithSubgenresEntity>>

	/**
	 * Takes a nullable list. REPLACE lets a refresh overwrite a subgenre that has the same primary
	 * key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertSubgenreList(subgenreEntityList: List<SubgenreEntity>?)

	@Transaction
	open fun deleteAllAndInsert(
		genreEntityList: List<GenreEntity>,
		subgenreEntityList: List<SubgenreEntity>,
	) {
		// Only the GenreEntity table is emptied here. Genres are written before their subgenres,
		// and subgenres with matching keys overwrite existing rows.
		deleteAll()
		insert(genreEntityList)
		insertSubgenreList(subgenreEntityList)
	}

	@Query("DELETE FROM GenreEntity")
	abstract fun deleteAll()
}

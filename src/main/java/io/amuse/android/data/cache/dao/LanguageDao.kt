/*
 * Room access for cached languages: a live stream of title languages, a row count, and a
 * transactional refresh of the whole table.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.language.LanguageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LanguageDao : BaseDao<LanguageEntity>() {
	@Query("SELECT * from languageentity WHERE type == 'TITLE_ALL'")
	abstract fun getTitleLanguagesFlow(): Flow<List<LanguageEntity>>

	/**
	 * Counts every row regardless of type. This blocking query must run off the main thread.
	 */
	@Query("SELECT COUNT(*) from languageentity")
	abstract fun getLanguagesCount(): Int

	@Transaction
	open fun deleteAllAndInsert(data: List<LanguageEntity>) {
		// The delete and insert commit together, so the title-language Flow never emits the
		// cleared table.
		deleteAll()
		insert(data)
	}

	@Query("DELETE FROM LanguageEntity")
	abstract fun deleteAll()
}

/*
 * Room access for the cached about-links data: read one row, clear the table, or swap in new data.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity

@Dao
abstract class AboutLinksDataDao : BaseDao<AboutLinksDataEntity>() {
	@Query("DELETE FROM AboutLinksDataEntity")
	abstract fun deleteAll()

	@Query("SELECT * FROM AboutLinksDataEntity")
	abstract fun getAboutLinksData(): AboutLinksDataEntity?

	@Transaction
	open fun deleteAllAndInsert(data: AboutLinksDataEntity) {
		// Deleting first leaves only the inserted row for the single-row query to read. The
		// transaction rolls the delete back if the insert fails.
		deleteAll()
		insert(data)
	}
}

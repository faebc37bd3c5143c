/*
 * Room access for cached stores: a suspend read of all rows and a transactional refresh that
 * empties the table, then inserts the new list.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.store.StoreEntity

@Dao
abstract class StoreDao : BaseDao<StoreEntity>() {
	@Query("SELECT * FROM StoreEntity")
	abstract suspend fun getStoresSuspend(): MutableList<StoreEntity?>

	@Query("DELETE FROM StoreEntity")
	abstract fun deleteAll()

	@Transaction
	open fun deleteAllAndInsert(data: MutableList<StoreEntity>) {
		// Clearing first drops stores missing from data. The transaction undoes the clear if the
		// insert fails.
		deleteAll()
		insert(data)
	}
}

/*
 * Caches stores in amuse_store: a Single reads all rows, insert replaces rows with clashing
 * primary keys, deleteAll clears them and getStoreCount returns 0 when empty.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.StoreEntity
import io.reactivex.Single

@Dao
interface StoreDao {

    @Query("SELECT * from amuse_store")
    fun getStores(): Single<List<StoreEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stores: List<StoreEntity>)

    @Query("DELETE FROM amuse_store")
    fun deleteAll()

    @Query("SELECT COUNT(id) FROM amuse_store")
    fun getStoreCount(): Int
}

/*
 * Caches splits in amuse_splits with a one-shot Single read of every row, an insert that replaces
 * on conflict, and a deleteAll that clears the table.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.SplitEntity
import io.reactivex.Single

@Dao
interface SplitsDao {

    @Query("SELECT * from amuse_splits")
    fun getSplits(): Single<List<SplitEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(splits: List<SplitEntity>)

    @Query("DELETE FROM amuse_splits")
    fun deleteAll()
}

/*
 * Caches roles in amuse_role: getAll reads every row once, insert replaces rows with clashing
 * primary keys, and deleteAll empties the table.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.RoleEntity
import io.reactivex.Single

@Dao
interface RoleDao {

    @Query("SELECT * FROM amuse_role")
    fun getAll(): Single<List<RoleEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(roles: List<RoleEntity>)

    @Query("DELETE FROM amuse_role")
    fun deleteAll()
}

/*
 * Caches invitations in amuse_invitations: getAll reads every row once through a Single, insert
 * replaces any row whose primary key already exists, and deleteAll empties the table.
 */
package io.amuse.android.core.repository.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.amuse.android.core.repository.room.entity.InvitationEntity
import io.reactivex.Single

@Dao
interface InvitationDao {

    @Query("SELECT * FROM amuse_invitations")
    fun getAll(): Single<List<InvitationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(invitations: List<InvitationEntity>)

    @Query("DELETE FROM amuse_invitations")
    fun deleteAll()
}

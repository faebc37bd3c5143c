/*
 * Room access to the cached TeamMembers table: one nullable read, a full delete, and a replace run
 * as one transaction.
 */
package io.amuse.android.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.amuse.android.data.cache.entity.team.TeamMembersEntity

@Dao
abstract class TeamMembersDao : BaseDao<TeamMembersEntity>() {

    @Query("SELECT * FROM TeamMembers")
    abstract suspend fun getTeamMembersSuspend(): TeamMembersEntity?

    @Transaction
    open fun deleteAllAndInsert(data: TeamMembersEntity) {
        // Deleting first leaves just the new row in the table afterwards.
        deleteAll()
        insert(data)
    }

    @Query("DELETE FROM TeamMembers")
    abstract fun deleteAll()
}

/*
 * Holds one split for a song or release: the user it belongs to, its rate and status, its start
 * and end dates, and its attached invites.
 */
package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.ReleaseSplitStatus
import java.util.Date

data class ReleaseSplitEntity(
    val splitId: Long, // split id
    val songId: Long?,
    val releaseId: Long?,
    val userId: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val rate: Double,
    val status: ReleaseSplitStatus?,
    val startDate: Date?,
    val endDate: Date?,
    val invites: ArrayList<ReleaseSplitInviteEntity>
)

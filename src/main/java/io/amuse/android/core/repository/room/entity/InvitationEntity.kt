/*
 * Describes a team invitation: contact details, team role, status, inviter and last-sent value.
 * Every field except id may be null.
 */
package io.amuse.android.core.repository.room.entity

import io.amuse.android.domain.model.team.TeamInviteStatus
import io.amuse.android.core.repository.api.model.TeamRole

data class InvitationEntity(
    val id: Long,
    val email: String?,
    val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val teamRole: TeamRole?,
    val status: TeamInviteStatus?,
    val inviter: Long?,
    val lastSent: String?,
)

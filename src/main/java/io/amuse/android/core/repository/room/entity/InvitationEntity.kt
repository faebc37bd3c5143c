package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.InvitationStatusType
import io.amuse.android.core.repository.api.model.TeamRole

/**
 * Every field but id is nullable, so an invitation may carry an email, a phone number, both or
 * neither.
 */
data class InvitationEntity(
    val id: Long,
    val email: String?,
    val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val teamRole: TeamRole?,
    val status: InvitationStatusType?,
    val inviter: Long?,
    val lastSent: String?,
)

package io.amuse.android.data.network.model.team

import com.google.gson.Gson
import io.amuse.android.data.cache.entity.team.TeamMembersEntity
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamMembers
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.model.team.TeamRoleUser

data class TeamMembersDto(
    var roles: List<TeamRoleDto>? = listOf(),
    var invites: List<TeamInviteDto>? = listOf(),
) {

    fun toDomain(teammate: TeamRoleUserDto): TeamRoleUser {
        return TeamRoleUser(
            teammate.id,
            teammate.firstName,
            teammate.lastName,
            teammate.email,
            teammate.profilePhoto,
        )
    }

    fun toDomain(dtoInvite: TeamInviteDto): TeamInvite {
        return TeamInvite(
            id = dtoInvite.id,
            email = dtoInvite.email,
            phoneNumber = dtoInvite.phoneNumber,
            firstName = dtoInvite.firstName,
            lastName = dtoInvite.lastName,
            teamRole = dtoInvite.teamRole,
            status = dtoInvite.status,
            inviter = dtoInvite.inviter,
            lastSent = dtoInvite.lastSent,
        )
    }

    /**
     * A role without a user maps to a null user here. TeamMembersDtoMapper instead always builds a
     * TeamRoleUser, whose fields are null in that case.
     */
    fun toDomain(dtoRoles: TeamRoleDto): TeamRole {
        return TeamRole(
            id = dtoRoles.id,
            type = dtoRoles.type,
            user = dtoRoles.user?.let { toDomain(it) },
            isMyRole = dtoRoles.isMyRole,
        )
    }

    fun toDomain(): TeamMembers {
        val resultRoles = roles?.map { toDomain(it) }
        val resultInvites = invites?.map { toDomain(it) }

        return TeamMembers(
            roles = resultRoles,
            invites = resultInvites,
        )
    }

    fun toEntity(): TeamMembersEntity {
        return TeamMembersEntity(
            roles = roles?.let {
                // A null list stays null in the entity rather than becoming a JSON string. An
                // empty list is written as "[]".
                Gson().toJson(roles, List::class.java)
            },
            invites = invites?.let {
                Gson().toJson(invites, List::class.java)
            },
        )
    }
}

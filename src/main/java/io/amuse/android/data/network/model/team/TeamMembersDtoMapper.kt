/*
 * Converts team members between network DTOs and domain models in both directions for the
 * DomainMapper contract. Whole-team conversions hand each role and invite to private overloads,
 * which are picked by parameter type. A null roles or invites list stays null. setMyRole changes
 * the DTO's roles in place to flag the current user's role, then converts the team.
 */
package io.amuse.android.data.network.model.team

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamMembers
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.model.team.TeamRoleUser
import io.amuse.android.domain.utils.mapOrEmpty

class TeamMembersDtoMapper : DomainMapper<TeamMembers, TeamMembersDto> {

    /**
     * This takes a nullable user and always returns a TeamRoleUser. A role with no user therefore
     * gets a user whose fields are all null, not a null user.
     */
    private fun toDomainModel(teammate: TeamRoleUserDto?): TeamRoleUser {
        return TeamRoleUser(
            teammate?.id,
            teammate?.firstName,
            teammate?.lastName,
            teammate?.email,
            teammate?.profilePhoto,
        )
    }

    private fun fromDomainModel(teamInvite: TeamInvite): TeamInviteDto {
        return TeamInviteDto(
            id = teamInvite.id,
            email = teamInvite.email,
            phoneNumber = teamInvite.phoneNumber,
            firstName = teamInvite.firstName,
            lastName = teamInvite.lastName,
            teamRole = teamInvite.teamRole,
            status = teamInvite.status,
            inviter = teamInvite.inviter,
            lastSent = teamInvite.lastSent,
        )
    }

    private fun toDomainModel(dtoInvite: TeamInviteDto): TeamInvite {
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

    private fun toDomainModel(dtoRoles: TeamRoleDto): TeamRole {
        return TeamRole(
            id = dtoRoles.id,
            type = dtoRoles.type,
            user = toDomainModel(dtoRoles.user),
            isMyRole = dtoRoles.isMyRole,
        )
    }

    /**
     * A TeamRoleUserDto is built even when the domain role has no user, so a missing user comes
     * back as a user with all-null fields.
     */
    private fun fromDomainModel(roles: TeamRole): TeamRoleDto {
        return TeamRoleDto(
            id = roles.id,
            type = roles.type,
            user = TeamRoleUserDto(
                id = roles.user?.id,
                firstName = roles.user?.firstName,
                lastName = roles.user?.lastName,
                email = roles.user?.email,
                profilePhoto = roles.user?.profilePhoto,
            ),
            isMyRole = roles.isMyRole,
        )
    }

    override fun toDomainList(entityList: List<TeamMembersDto>): List<TeamMembers> {
        return entityList.mapOrEmpty { toDomainModel(it) }
    }

    override fun fromDomainList(modelList: List<TeamMembers>): List<TeamMembersDto> {
        return modelList.mapOrEmpty { fromDomainModel(it) }
    }

    override fun toDomainModel(entity: TeamMembersDto): TeamMembers {
        val resultRoles = entity.roles?.map { toDomainModel(it) }
        val resultInvites = entity.invites?.map { toDomainModel(it) }

        return TeamMembers(
            roles = resultRoles,
            invites = resultInvites,
        )
    }

    /**
     * Each role goes through the overload taking TeamRole, and each invite through the one taking
     * TeamInvite.
     */
    override fun fromDomainModel(model: TeamMembers): TeamMembersDto {
        return TeamMembersDto(
            roles = model.roles?.map { fromDomainModel(it) },
            invites = model.invites?.map { fromDomainModel(it) },
        )
    }

    /**
     * This overwrites isMyRole on every role of the passed DTO, so the caller's object changes
     * too. For userId 7, a role whose user id is 7 becomes true. A role with id 8, a null id or no
     * user becomes false.
     */
    fun setMyRole(userId: Long, team: TeamMembersDto): TeamMembers {
        team.roles?.forEach {
            it.isMyRole = it.user?.id == userId
        }

        return toDomainModel(team)
    }
}

package io.amuse.android.data.cache.entity.team

import io.amuse.android.data.network.model.team.TeamMembersDtoMapper
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.team.TeamMembers

/**
 * Maps the cached team row to the domain model and back, through the network DTO that the row's
 * JSON holds.
 */
class TeamMembersEntityMapper : DomainMapper<TeamMembers, TeamMembersEntity> {

    private val teamMembersDtoMapper = TeamMembersDtoMapper()

    override fun toDomainModel(entity: TeamMembersEntity): TeamMembers = entity.toDomain()

    override fun fromDomainModel(model: TeamMembers): TeamMembersEntity =
        teamMembersDtoMapper.fromDomainModel(model).toEntity()
}

package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.team.TeamMembersEntity
import io.amuse.android.domain.model.team.TeamMembers
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersDomainCollector(
    private val downstream: FlowCollector<TeamMembers>,
) : FlowCollector<TeamMembersEntity?> {
    override suspend fun emit(value: TeamMembersEntity?) {
        value?.toDomain()?.let { domain -> downstream.emit(domain) }
    }
}

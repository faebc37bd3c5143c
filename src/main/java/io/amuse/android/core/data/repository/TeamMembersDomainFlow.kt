/*
 * Exposes a nullable entity flow as a flow of domain team members by collecting it through
 * TeamMembersDomainCollector, which drops null entities.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.team.TeamMembersEntity
import io.amuse.android.domain.model.team.TeamMembers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersDomainFlow(
    private val upstream: Flow<TeamMembersEntity?>,
) : Flow<TeamMembers> {
    override suspend fun collect(collector: FlowCollector<TeamMembers>) {
        upstream.collect(TeamMembersDomainCollector(collector))
    }
}

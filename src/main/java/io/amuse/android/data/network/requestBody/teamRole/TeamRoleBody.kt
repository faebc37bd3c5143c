package io.amuse.android.data.network.requestBody.teamRole

import io.amuse.android.domain.model.team.TeamRoleType

/**
 * The new role of a team member.
 */
data class TeamRoleBody(
    val type: TeamRoleType
)

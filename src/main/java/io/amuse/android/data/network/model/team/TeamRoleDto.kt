/*
 * Network model of one team role, usable wherever a BaseTeammate is expected, with its display
 * name taken from the nested user.
 */
package io.amuse.android.data.network.model.team

import io.amuse.android.domain.model.team.BaseTeammate
import io.amuse.android.domain.model.team.TeamRoleType

data class TeamRoleDto(
    var id: Long,
    var type: TeamRoleType?,
    var user: TeamRoleUserDto?,
    var isMyRole: Boolean = false
) : BaseTeammate() {
    /**
     * Joins first and last name with a space, and gives an empty string when there is no user.
     */
    override val fullName
        get() = user?.let { "${it.firstName} ${it.lastName}" } ?: ""
}

package io.amuse.android.domain.model.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamMembers(
    var roles: List<TeamRole>? = emptyList(),
    var invites: List<TeamInvite>? = emptyList(),
) {
    val team: ArrayList<BaseTeammate>
        get() {
            val newList = arrayListOf<BaseTeammate>()
            // The cast keeps a null list as null, so a null roles or invites throws here; roles
            // come before invites in the result.
            newList.addAll(roles as List<BaseTeammate>)
            newList.addAll(invites as List<BaseTeammate>)
            return newList
        }
}

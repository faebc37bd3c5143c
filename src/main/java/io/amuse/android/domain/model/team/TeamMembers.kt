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
            // A null roles or invites list adds nothing here; roles
            // come before invites in the result.
            newList.addAll(roles.orEmpty())
            newList.addAll(invites.orEmpty())
            return newList
        }
}

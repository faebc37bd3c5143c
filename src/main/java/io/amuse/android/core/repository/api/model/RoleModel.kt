/*
 * Pairs a team role with its user and a flag marking the viewer's own role, and formats the name
 * and role label for display.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.R
import io.amuse.android.misc.getResString
import kotlin.text.capitalize

data class RoleModel(
    var id: Long,
    var type: TeamRole?,
    var user: TeamUserModel?,
    var isMyRole: Boolean = false
) : Teammate() {
    fun getFullName() : String {
        val firstName = user?.firstName
        val lastName = user?.lastName
        // Both names are required: if either is null the result is empty, even when the other is
        // present.
        return if(firstName != null && lastName != null) "$firstName $lastName"
        else ""
    }

    fun getRoleType() : String? {
        // Known roles use localized strings, and any other type falls back to its raw value. A
        // null type stays null, and any text gets its first letter capitalized.
        return when (type) {
            TeamRole.ADMIN -> getResString(R.string.add_team_member_lbl_admin)
            TeamRole.MEMBER -> getResString(R.string.add_team_member_lbl_member)
            TeamRole.OWNER -> getResString(R.string.splits_role_owner)
            TeamRole.SPECTATOR -> getResString(R.string.add_team_member_lbl_spectator)
            else -> type?.value
        }?.capitalize()

    }

}

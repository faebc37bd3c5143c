/*
 * Describes one team role and turns it into display text: the full name of the user, and a role
 * label that is localized and starts with a capital letter. roleType gets the label through
 * getResString and works outside Compose. getRoleTypeCompose uses the same mapping, but reads the
 * text through stringResource. A null type gives a null label in both.
 */
package io.amuse.android.domain.model.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.capitalizeFirstChar
import kotlinx.serialization.Serializable

@Serializable
data class TeamRole(
    var id: Long,
    var type: TeamRoleType?,
    var user: TeamRoleUser?,
    var isMyRole: Boolean = false,
) : BaseTeammate() {

    /**
     * Joins the first and last name with a single space. With no user, the result is an empty
     * string, not null.
     */
    override val fullName
        get() = user?.let { "${it.firstName} ${it.lastName}" } ?: ""

    val roleType: String?
        get() = when (type) {
            TeamRoleType.ADMIN -> getResString(R.string.add_team_member_lbl_admin)
            TeamRoleType.MEMBER -> getResString(R.string.add_team_member_lbl_member)
            TeamRoleType.OWNER -> getResString(R.string.splits_role_owner)
            TeamRoleType.SPECTATOR -> getResString(R.string.add_team_member_lbl_spectator)
            else -> type?.value
        }?.capitalizeFirstChar()

    /**
     * Gives the same labels as roleType, but can only be called from composable code. Keep the two
     * mappings in step when role types change.
     */
    @Composable
    fun getRoleTypeCompose(): String? = when (type) {
        TeamRoleType.ADMIN -> stringResource(R.string.add_team_member_lbl_admin)
        TeamRoleType.MEMBER -> stringResource(R.string.add_team_member_lbl_member)
        TeamRoleType.OWNER -> stringResource(R.string.splits_role_owner)
        TeamRoleType.SPECTATOR -> stringResource(R.string.add_team_member_lbl_spectator)
        else -> type?.value
    }?.capitalizeFirstChar()

}

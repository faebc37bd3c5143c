package io.amuse.android.domain.model.team

import io.amuse.android.util.extension.capitalizeFirstChar
import kotlinx.serialization.Serializable

/**
 * An invite to an artist's team that has not been accepted yet.
 */
@Serializable
data class TeamInvite(
    var id: Long,
    var email: String?,
    var phoneNumber: String?,
    var firstName: String?,
    var lastName: String?,
    var teamRole: TeamRoleType?,
    var status: TeamInviteStatus?,
    var inviter: Long?,
    var lastSent: String?,
) : BaseTeammate() {

    /**
     * Needs both names; with only one of them set the result is an empty string.
     */
    override val fullName: String
        get() = if (firstName != null && lastName != null) {
            "$firstName $lastName"
        } else {
            ""
        }

    val statusReadable: String?
        get() = status?.value?.capitalizeFirstChar()
}

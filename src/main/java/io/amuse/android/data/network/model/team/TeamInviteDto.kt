/*
 * Holds one team invite as sent over the network and derives display text from its nullable
 * fields: a contact line, a full name and a capitalized status.
 */
package io.amuse.android.data.network.model.team

import io.amuse.android.domain.model.team.BaseTeammate
import io.amuse.android.domain.model.team.TeamInviteStatus
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.util.extension.capitalizeFirstChar

data class TeamInviteDto(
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
     * Both non-blank contacts are joined with " / ". Otherwise whichever one is non-blank is used,
     * and the result is an empty string when neither is.
     */
    val emailOrPhone: String
        get() = if (!email.isNullOrBlank() && !phoneNumber.isNullOrBlank()) {
            "$email / $phoneNumber"
        } else if (!email.isNullOrBlank()) {
            email!!
        } else if (!phoneNumber.isNullOrBlank()) {
            phoneNumber!!
        } else {
            ""
        }

    /**
     * This is empty unless both names are non-null. A single missing name drops the whole name,
     * but blank names still pass through.
     */
    override val fullName: String
        get() = if (firstName != null && lastName != null) {
            "$firstName $lastName"
        } else {
            ""
        }

    val capitalizedStatus: String?
        get() = status?.value?.capitalizeFirstChar()
}

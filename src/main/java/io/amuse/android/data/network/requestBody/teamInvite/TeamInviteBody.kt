/*
 * Serializable payload for inviting someone to an artist's team, with a role; every field defaults
 * to null, so callers set only what they have.
 */
package io.amuse.android.data.network.requestBody.teamInvite

import io.amuse.android.domain.model.team.TeamRoleType
import kotlinx.serialization.Serializable

@Serializable
data class TeamInviteBody(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var artist: Long? = null,
    var teamRole: TeamRoleType? = null
)

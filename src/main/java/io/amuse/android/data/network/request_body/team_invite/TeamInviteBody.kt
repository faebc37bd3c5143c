/*
 * Mutable invite payload; all six fields default to null, so callers can set them one at a time.
 */
package io.amuse.android.data.network.request_body.team_invite

import io.amuse.android.domain.model.team.TeamRoleType

data class TeamInviteBody(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var artist: Long? = null,
    var teamRole: TeamRoleType? = null
)

/*
 * The same invite fields without defaults, with the team role as a plain String.
 */
package io.amuse.android.data.network.request_body.team_invite

data class TeamInviteResendBody(
    var email: String?,
    var phoneNumber: String?,
    var firstName: String?,
    var lastName: String?,
    var teamRole: String?,
    var artist: Long?
)

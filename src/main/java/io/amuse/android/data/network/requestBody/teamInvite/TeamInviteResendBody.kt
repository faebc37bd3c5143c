/*
 * Payload for resending a team invite; here teamRole is a plain String and no field has a default.
 */
package io.amuse.android.data.network.requestBody.teamInvite

data class TeamInviteResendBody(
    var email: String?,
    var phoneNumber: String?,
    var firstName: String?,
    var lastName: String?,
    var teamRole: String?,
    var artist: Long?,
)

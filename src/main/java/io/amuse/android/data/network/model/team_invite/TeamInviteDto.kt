/*
 * Carries one team invite record, with every field declared non-null.
 */
package io.amuse.android.data.network.model.team_invite

data class TeamInviteDto(
    val id: Long,
    val artist: Long,
    val email: String,
    val phoneNumber: String,
    val teamRole: String,
    val invitee: Long,
    val inviter: Long,
    val status: String,
)

/*
 * Network model of one team invite, with its role and status kept as plain strings.
 */
package io.amuse.android.data.network.model.teamInvite

data class TeamInviteDto(
    val id: Long,
    val artist: Long,
    val email: String,
    val phoneNumber: String,
    val teamRole: String,
    val invitee: Long,
    val inviter: Long,
    val status: String
)

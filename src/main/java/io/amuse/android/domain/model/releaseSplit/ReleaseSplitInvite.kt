/*
 * Describes one split invite; ReleaseSplit.getFullName falls back on the first invite's invitee
 * name.
 */
package io.amuse.android.domain.model.releaseSplit

data class ReleaseSplitInvite(
    val inviteId: Long?,
    val inviteInviter: Long?,
    val inviteInviteeName: String?,
    val inviteInvitee: String?,
    val inviteStatus: ReleaseSplitStatus?
)

/*
 * Holds one invite on a split: its ids, the invitee's name and handle, and the invite status.
 */
package io.amuse.android.domain.model.release_split

data class ReleaseSplitInvite(
    val inviteId: Long?,
    val inviteInviter: Long?,
    val inviteInviteeName: String?,
    val inviteInvitee: String?,
    val inviteStatus: ReleaseSplitStatus?,
)

package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.ReleaseSplitStatus

/**
 * Every field is nullable, so an invite may exist with no id, inviter, invitee or status.
 */
data class ReleaseSplitInviteEntity(
    val inviteId: Long?, // invite id
    val inviteInviter: Long?, // the user that created the invite
    val inviteInviteeName: String?,
    val inviteInvitee: String?, // the user that is invited
    val inviteStatus: ReleaseSplitStatus?
)

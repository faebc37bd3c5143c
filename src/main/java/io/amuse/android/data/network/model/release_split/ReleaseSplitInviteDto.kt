/*
 * Holds one split invite's ids, invitee fields and status; every field may be null.
 */
package io.amuse.android.data.network.model.release_split

import io.amuse.android.domain.model.release_split.ReleaseSplitStatus

data class ReleaseSplitInviteDto(
    val inviteId: Long?,
    val inviteInviter: Long?,
    val inviteInviteeName: String?,
    val inviteInvitee: String?,
    val inviteStatus: ReleaseSplitStatus?,
)

/*
 * Holds one split invite as sent over the network, with every field nullable, including its
 * status.
 */
package io.amuse.android.data.network.model.releaseSplit

import io.amuse.android.domain.model.releaseSplit.ReleaseSplitStatus

data class ReleaseSplitInviteDto(
    val inviteId: Long?,
    val inviteInviter: Long?,
    val inviteInviteeName: String?,
    val inviteInvitee: String?,
    val inviteStatus: ReleaseSplitStatus?,
)

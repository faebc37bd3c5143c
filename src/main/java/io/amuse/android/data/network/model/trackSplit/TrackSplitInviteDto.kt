/*
 * Network shape of one split invite; every field is nullable and status reuses TrackSplitStatus.
 */
package io.amuse.android.data.network.model.trackSplit

import io.amuse.android.domain.model.trackSplit.TrackSplitStatus

data class TrackSplitInviteDto(
    val inviteId: Long?,
    val inviteInviter: Long?,
    val inviteInviteeName: String?,
    val inviteInvitee: String?,
    val inviteStatus: TrackSplitStatus?,
)

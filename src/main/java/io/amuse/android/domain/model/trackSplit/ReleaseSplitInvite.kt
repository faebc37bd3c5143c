/*
 * Serializable holder for one split invite: id, inviter, invitee name and invitee, and status,
 * each nullable.
 */
package io.amuse.android.domain.model.trackSplit

import kotlinx.serialization.Serializable

/**
 * No field has a default value, so callers must pass every one, null included.
 */
@Serializable
data class ReleaseSplitInvite(
    val inviteId: Long?,
    val inviteInviter: Long?,
    val inviteInviteeName: String?,
    val inviteInvitee: String?,
    val inviteStatus: TrackSplitStatus?
)

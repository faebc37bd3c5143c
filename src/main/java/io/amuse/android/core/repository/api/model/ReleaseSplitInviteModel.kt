/*
 * Carries one split invite; every field is nullable and may be absent.
 */
package io.amuse.android.core.repository.api.model

data class ReleaseSplitInviteModel(
    val inviteId: Long?,
    val inviteInviter: Long?,
    val inviteInviteeName: String?,
    val inviteInvitee: String?,
    val inviteStatus: ReleaseSplitStatus?,
)

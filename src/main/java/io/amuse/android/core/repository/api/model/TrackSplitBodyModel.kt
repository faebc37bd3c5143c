package io.amuse.android.core.repository.api.model

/**
 * Carries a split rate with an optional user id and an optional invite.
 */
data class TrackSplitBodyModel(
    val userId: Long?,
    val rate: Double,
    val invite: TrackSplitInviteBodyModel?
)

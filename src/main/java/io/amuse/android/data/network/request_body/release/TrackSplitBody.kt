/*
 * One royalty share: a rate, plus an optional user id and an optional invite.
 */
package io.amuse.android.data.network.request_body.release

data class TrackSplitBody(
    val userId: Long?,
    val rate: Double,
    val invite: TrackSplitInviteBody?
)

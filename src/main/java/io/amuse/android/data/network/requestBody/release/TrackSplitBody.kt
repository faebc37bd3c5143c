/*
 * Holds one royalty split: a required rate, an optional user id and an optional invite.
 */
package io.amuse.android.data.network.requestBody.release

data class TrackSplitBody(
    private val userId: Long?,
    private val rate: Double,
    private val invite: TrackSplitInviteBody?,
)

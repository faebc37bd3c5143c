/*
 * Holds one person's share of a track: who they are (user id, names, photo, invites), the rate
 * (0.0 when not given), the status and the start and end instants.
 */
package io.amuse.android.domain.model.trackSplit

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class TrackSplit(
    val splitId: Long,
    var releaseId: Long?,
    val songId: Long?,
    val userId: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val rate: Double = 0.0,
    val status: TrackSplitStatus?,
    val startDate: Instant?,
    val endDate: Instant?,
    val invites: List<ReleaseSplitInvite> = arrayListOf(),
) {
    /**
     * Preference order: both names joined by a space, then the first name alone, then the last
     * name alone, then the first invite's invitee name, else "". An empty name counts as missing.
     */
    val fullName: String
        get() =
            if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
                "$firstName $lastName"
            } else if (!firstName.isNullOrEmpty()) {
                firstName
            } else if (!lastName.isNullOrEmpty()) {
                lastName
            } else if (invites.isNotEmpty()) {
                invites[0].inviteInviteeName ?: ""
            } else {
                ""
            }
}

/*
 * Carries one release split over the network layer, with nullable links and dates, a rate
 * defaulting to 0.0, and a list of invite records.
 */
package io.amuse.android.data.network.model.releaseSplit

import io.amuse.android.domain.model.releaseSplit.ReleaseSplitStatus
import kotlinx.datetime.Instant

data class ReleaseSplitDto(
    val splitId: Long,
    var releaseId: Long?,
    val songId: Long?,
    val userId: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val rate: Double = 0.0,
    val status: ReleaseSplitStatus?,
    val startDate: Instant?,
    val endDate: Instant?,
    val invites: List<ReleaseSplitInviteDto> = arrayListOf(),
) {
    /**
     * Picks the first non-empty option: both names joined by a space, one name alone, then the
     * first invite's invitee name, else an empty string.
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

/*
 * Describes one split on a release or song: the user's names and photo, its rate, status, start
 * and end dates, and its invites.
 */
package io.amuse.android.domain.model.release_split

import java.util.Date

data class ReleaseSplit(
    val splitId: Long,
    var releaseId: Long?,
    val songId: Long?,
    val userId: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val rate: Double = 0.0,
    val status: ReleaseSplitStatus?,
    val startDate: Date?,
    val endDate: Date?,
    val invites: List<ReleaseSplitInvite> = ArrayList(),
) {
    /**
     * Tries each source in turn: first and last name joined by one space, then the first name
     * alone, then the last name alone, then the first invite's invitee name. It returns an empty
     * string if none of these is set, so a null or empty first name with last name "B" gives "B".
     */
    fun getFullName() = if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
        firstName + " " + lastName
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

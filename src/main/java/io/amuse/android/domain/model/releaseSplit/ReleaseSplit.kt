/*
 * Models one release split with its person, rate, status, dates and invites, and derives a display
 * name from them.
 */
package io.amuse.android.domain.model.releaseSplit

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
    val invites: List<ReleaseSplitInvite> = arrayListOf()
) {
    fun getFullName(): String {
        // Falls back from both names to firstName alone, then lastName alone, then the first
        // invite's invitee name, else empty; e.g. firstName "" and lastName "Lee" gives "Lee".
        return if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) "$firstName $lastName"
        else if (!firstName.isNullOrEmpty()) firstName
        else if (!lastName.isNullOrEmpty()) lastName
        else if (invites.isNotEmpty()) invites[0].inviteInviteeName ?: ""
        else ""
    }
}

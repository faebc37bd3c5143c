/*
 * Holds one release split entry with its payee's name, photo, rate, status, period and invite
 * list. It derives a display name from whichever of these names are set.
 */
package io.amuse.android.core.repository.api.model

import java.util.Date

data class ReleaseSplitModel(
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
    val invites: MutableList<ReleaseSplitInviteModel> = ArrayList()
) {
    val fullName: String
        get() {
            if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty())
                return "${firstName} ${lastName}"
            if (!firstName.isNullOrEmpty())
                return firstName
            if (!lastName.isNullOrEmpty())
                return lastName
            // With neither name set, the first invite's invitee name is used. For example, both
            // names null with one invite named X gives X, and no invites gives an empty string.
            if (invites.isNotEmpty())
                return invites[0].inviteInviteeName ?: ""
            return ""
        }
}

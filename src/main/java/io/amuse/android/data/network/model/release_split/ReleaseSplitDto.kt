/*
 * Carries one release split with its invites and builds a display name from whichever name parts
 * are set.
 */
package io.amuse.android.data.network.model.release_split

import io.amuse.android.domain.model.release_split.ReleaseSplitStatus
import java.util.Date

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
    val startDate: Date?,
    val endDate: Date?,
    val invites: List<ReleaseSplitInviteDto> = mutableListOf()
) {
    /**
     * Empty strings count as missing, so first name "Ann" with an empty last name yields "Ann",
     * not "Ann " with a trailing space.
     */
    fun getFullName() : String {
        return when {
            firstName.isNullOrEmpty().not() && lastName.isNullOrEmpty().not() -> {
                "$firstName $lastName"
            }
            firstName.isNullOrEmpty().not() -> {
                "$firstName"
            }
            lastName.isNullOrEmpty().not() -> {
                "$lastName"
            }
            // Only reached when both name parts are missing; a null invitee name becomes empty.
            invites.isNotEmpty() -> {
                invites[0].inviteInviteeName.orEmpty()
            }
            else -> ""
        }
    }
}

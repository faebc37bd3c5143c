/*
 * Maps TeamInviteStatus to and from the text held in its value property, with null passing through
 * unchanged.
 */
package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.domain.model.team.TeamInviteStatus

class InvitationStatusTypeConverter {

    @TypeConverter
    fun fromString(value: String?): TeamInviteStatus? {
        if (value != null) {
            val values = TeamInviteStatus.values()
            // A linear scan over all constants; text that matches no value, such as a status
            // written by a newer build, yields null.
            for (element in values) {
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(invitationStatusType: TeamInviteStatus?): String? {
        return invitationStatusType?.value
    }
}
